package app.settings

import app.datastore.RegistrationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CheckRegisteredLambda(val repository: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val registrationInfo = repository.userPreferences.readStoredSession()
        // Any status other than REGISTERED, including a missing session status, counts as logged
        // out.
        repository.uiStateFlow.update {
            it.copy(
                isLoggedOutState = registrationInfo.status != RegistrationStatus.REGISTERED
            )
        }
    }
}
