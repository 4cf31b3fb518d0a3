package app.locale

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.main.MainScreens
import app.ui.layout.callComposable
import app.ui4.AppContentLambda
import se.st1.st1mobility.core.data.model.backendStatus.AppStatus

/** The status gate's screen, in the form the activity's content calls it. */
object LocaleHelper {

    /**
     * Full screen for a blocking backend status (maintenance or a required update), in the stored
     * theme or, when none is stored, the system's; back runs onClose. A default mask with bit 3
     * set leaves modifier at Modifier.
     */
    @JvmStatic
    fun AppStatusScreen(
        appStatus: AppStatus?,
        isDarkModeOn: Boolean?,
        onClose: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val screenModifier = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        composer.callComposable(changed) {
            val darkMode = isDarkModeOn ?: isSystemInDarkTheme()
            MainScreens.AppThemeContent(darkMode) {
                BackHandler(onBack = onClose)
                Box(screenModifier) {
                    AppContentLambda(17, appStatus).invoke(currentComposer, 0)
                }
            }
        }
    }
}
