package app.onboarding

import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import kotlinx.coroutines.CoroutineScope

class StateResetCollector(private val owner: LoginViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Suspends for as long as the stored account flow runs; only a stored account that
        // became UNREGISTERED (continued without registration or signed out) resets the form,
        // keeping the country code.
        owner.dispatcher.dataStore.data.collect { info ->
            if ((info as RegistrationInfo).accountType == RegistrationStatus.UNREGISTERED) {
                owner.uiState.emit(LoginUiState("", "", true, true, true, true, "", false, false, "", "", "", false, null, (owner.uiState.value as LoginUiState).countryCode))
            }
        }
    }
}
