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
            val theme = CustomAppTheme.entries.firstOrNull { it.name == stored } ?: CustomAppTheme.PHONESETTING
            viewModel.uiState.update {
                SettingsUiState.copy(it as SettingsUiState, null, null, false, theme, theme, null, null, 103)
            }
        }
    }
}
