package app.onboarding

import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

class StateResetCollector(private val owner: LoginViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Suspends for as long as the stored account flow runs; only a stored account that
        // became UNREGISTERED (continued without registration or signed out) resets the form,
        // keeping the country code.
        owner.dispatcher.dataStore.data.map { (it as RegistrationInfo).accountType }.distinctUntilChanged().drop(1).collect { accountType ->
            if (accountType == RegistrationStatus.UNREGISTERED) {
                owner.uiState.emit(LoginUiState("", "", true, true, true, true, "", false, false, "", "", "", false, null, (owner.uiState.value as LoginUiState).countryCode))
            }
        }
    }
}
