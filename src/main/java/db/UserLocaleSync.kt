/*
 * Fetches the registered user's st1UserId and runs DeleteAccountCoroutine on the client's
 * dispatcher. It saves that id to the registration store only if an id was found and the remote
 * call succeeded, then returns the remote result unchanged.
 */
package db

import app.refuel2.RegisteredUserLoader
import app.refuel2.RegistrationStore
import kotlinx.coroutines.withContext
import app.api.ApiHolder
import app.places.DeleteAccountCoroutine
import se.st1.st1mobility.core.data.model.Resource

class UserLocaleSync(
    private val registrationStore: RegistrationStore,
    private val fetcher: RegisteredUserLoader,
    private val client: ApiHolder
) {
    suspend fun syncUserLocale(): Resource<*> {
        val fetched = fetcher.getRegisteredUser()
        // A failed fetch gives null, which still lets the remote call run but blocks saving.
        val email = when (fetched) {
            is Resource.Success -> fetched.data.st1UserId
            is Resource.Failure -> null
        }
        val result = withContext(client.dispatcher) {
            DeleteAccountCoroutine(client).invoke(this)
        }
        // Only remember the user once the remote call succeeded
        if (email != null && result is Resource.Success) {
            registrationStore.saveRegistration(email)
        }
        return result
    }
}
