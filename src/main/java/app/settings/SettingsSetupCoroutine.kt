package app.settings

import app.datastore.RegistrationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Fills in what the settings offer: the supported languages with the chosen one (the stored choice,
 * else the device's), and the account type of the stored user.
 */
class SettingsSetupCoroutine(val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val configRepository = viewModel.accountRepository
        val supportedLocales = configRepository.supportedLocales()
        val selectedLocale = configRepository.selectedLocale() ?: Locale.getDefault()
        val registration = viewModel.sharedPrefs.observeUserCredential() as RegistrationInfo
        viewModel.uiState.update {
            SettingsUiState.copy(it as SettingsUiState, null, selectedLocale, false, null, null, supportedLocales, registration.accountType, 29)
        }
    }
}
