package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme

/**
 * Follows the stored theme (the "dark_mode" setting holds the theme's name; none stored follows the
 * phone) into both the current and the selected theme.
 */
class SettingsLoadCoroutine(val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.apiKeyProvider.queue().collect { stored ->
            // The view model's setting is of kind 0 (SwitchingProvider), whose flow gives the dark
            // mode flag (MappedFlow kind 2); a kind 3 setting gives the stored name.
            val theme = when (stored) {
                true -> CustomAppTheme.DARK
                false -> CustomAppTheme.LIGHT
                else -> CustomAppTheme.entries.firstOrNull { it.name == stored } ?: CustomAppTheme.PHONESETTING
            }
            viewModel.uiState.update {
                SettingsUiState.copy(it as SettingsUiState, null, null, false, theme, theme, null, null, 103)
            }
        }
    }
}
