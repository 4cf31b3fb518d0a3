/*
 * Reads the stored credential as RegistrationInfo and marks the account UI as logged out whenever
 * its status is anything other than REGISTERED.
 */
package app.settings

import app.datastore.RegistrationStatus
import app.datastore.RegistrationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CheckRegisteredLambda(val repository: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the preference returns any other type.
        val registrationInfo = repository.userPreferences.observeUserCredential() as RegistrationInfo
        repository.uiState.update {
            it.copy(
                isLoggedOutState = registrationInfo.status != RegistrationStatus.REGISTERED
            )
        }
    }
}
