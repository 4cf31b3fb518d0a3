package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Stores the theme picked in the dialog; the stored theme then flows back through
 * SettingsLoadCoroutine.
 */
class ThemeConfirmCoroutine(val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val selected = (viewModel.uiState.value as SettingsUiState).selectedCustomAppTheme
        viewModel.apiKeyProvider.saveValue(selected.name)
    }
}

/** Stores the picked language and shows it as selected. */
class LocaleSaveCoroutine(val viewModel: SettingsViewModel, val locale: Locale) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.accountRepository.updateLocale(locale)
        viewModel.uiState.update { SettingsUiState.copy(it as SettingsUiState, null, locale, false, null, null, null, null, 125) }
    }
}
