package app.settings

import android.content.Context
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme
import java.util.Locale

/** What the settings screen tells its view model (SettingsViewModel.onEvent). */
sealed interface SettingsEvent {
    /** A language was picked; the context's resources switch to it. */
    data class OnSelectLocale(val context: Context, val locale: Locale) : SettingsEvent

    /** The notification permission as the runtime permission reports it. */
    data class OnNotificationStatusChanged(val granted: Boolean) : SettingsEvent

    /** Whether the system lets the app post notifications. */
    data class OnNotificationStatusNativeChanged(val enabled: Boolean) : SettingsEvent

    data object OnShowThemeDialog : SettingsEvent

    data object OnDismissThemeDialog : SettingsEvent

    data class OnSelectTheme(val theme: CustomAppTheme) : SettingsEvent

    data object OnConfirmTheme : SettingsEvent
}
