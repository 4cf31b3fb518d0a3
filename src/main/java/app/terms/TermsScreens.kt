package app.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.main.MainScreens
import app.places.AuthSessionRepository
import app.ui.layout.callComposable
import app.ui.theme.AppTheme
import se.st1.st1mobility.R

/** The gate a registered user passes when new terms of service are published. */
object TermsScreens {

    /**
     * Asks the user to accept the new terms; onAccept sends the acceptance, and while it is under
     * way (tosLoading) the button gives way to a progress indicator. A default mask with bit 4 set
     * leaves modifier at Modifier.
     */
    @JvmStatic
    fun TermsOfServiceScreen(
        isDarkModeOn: Boolean?,
        tosLoading: Boolean,
        onAccept: () -> Any?,
        userRepository: AuthSessionRepository,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val screenModifier = if (defaults and 16 != 0 || modifier == null) Modifier else modifier
        composer.callComposable(changed) {
            val darkMode = isDarkModeOn ?: isSystemInDarkTheme()
            MainScreens.AppThemeContent(darkMode) {
                Column(
                    screenModifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background)
                        .padding(AppTheme.dimensions.paddingRegular)
                        .testTag("TermsOfServiceScreenTag"),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.terms_of_service_title), color = AppTheme.colors.textPrimary)
                    Text(stringResource(R.string.terms_of_service_message), color = AppTheme.colors.textPrimary)
                    if (tosLoading) {
                        CircularProgressIndicator()
                    } else {
                        Button(onClick = { onAccept() }) {
                            Text(stringResource(R.string.terms_of_service_accept))
                        }
                    }
                }
            }
        }
    }
}
