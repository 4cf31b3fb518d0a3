package app.terms

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.nav.StatusUpdateLambda
import app.places.AuthSessionRepository
import app.ui.layout.callComposable
import app.ui.theme.Colors
import app.ui.theme.LocalAppColors
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import se.st1.st1mobility.R

/**
 * The screen shown when the terms of use have changed since the user accepted them: the terms
 * message, the acceptance box with a link to the terms, and the accept button.
 */
object TermsScreens {

    /**
     * Lowered form for the activity's content: a set bit 16 of defaults leaves modifier at its
     * default. isDarkModeOn null follows the system setting. onAccept runs once the accepted box is
     * confirmed with the button (it sends and records the acceptance); loading shows its progress.
     * userRepository, the stored user, is not read by the screen itself.
     */
    @JvmStatic
    fun TermsOfServiceScreen(
        isDarkModeOn: Boolean?,
        loading: Boolean,
        onAccept: () -> Unit,
        userRepository: AuthSessionRepository,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val screenModifier = if ((defaults and 16) != 0 || modifier == null) Modifier else modifier
        composer.callComposable(changed) {
            TermsOfServiceContent(isDarkModeOn, loading, onAccept, screenModifier)
        }
    }

    @Composable
    private fun TermsOfServiceContent(isDarkModeOn: Boolean?, loading: Boolean, onAccept: () -> Unit, modifier: Modifier) {
        val context = LocalContext.current
        val termsUrl = stringResource(R.string.terms_of_use_url)
        val accepted = rememberSaveable { mutableStateOf(false) }
        val onUpdate = remember(onAccept) { { isAccepted: Boolean -> if (isAccepted) onAccept() } }
        val darkTheme = isDarkModeOn ?: isSystemInDarkTheme()
        CompositionLocalProvider(LocalAppColors provides if (darkTheme) Colors.darkScheme else Colors.lightScheme) {
            Scaffold(modifier = modifier) { paddingValues ->
                remember(loading, onUpdate, context, termsUrl) {
                    StatusUpdateLambda(loading, onUpdate, accepted, context, termsUrl)
                }.invoke(paddingValues, currentComposer, 0)
            }
        }
    }
}
