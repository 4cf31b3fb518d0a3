/*
 * Completes an e-mail sign-in in three guarded steps. It compares the argument with the stored
 * user's process id, has the service holder authenticate on its dispatcher, and persists the
 * result through the repository without a token. A mismatch, a null authentication result or an
 * exception while storing each ends the flow with a Resource.Failure.
 */
package auth

import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import kotlinx.coroutines.withContext
import app.encoders.ContextServiceHolder
import app.places.AuthSessionRepository
import se.st1.st1mobility.core.data.model.Resource

class EmailSignIn(
    private val dispatchers: ContextServiceHolder,
    private val repository: AuthSessionRepository
) {


    suspend fun authenticateEmail(email: String, password: String): Resource<RegistrationStatus> {
        // Only the sign-up process of the stored user may be authenticated: the first argument is
        // the process id that the e-mailed link carries.
        val storedUser = repository.observeUserCredential() as RegistrationInfo
        if (storedUser.processId != email) {
            return Resource.Failure("Unauthorized Email Authentication")
        }

        // A null result from the holder means authentication failed, and the elvis operator
        // returns early.
        val authenticatedUser = withContext(dispatchers.dispatcher) {
            dispatchers.authenticateEmail(
                email = email,
                password = password
            )
        } ?: return Resource.Failure("Email Authentication Failed")

        return try {
            val updatedUserObject = withContext(repository.dispatcher) {
                // Null is passed where the token-based sign-in passes its token, because this flow
                // has no token to keep.
                repository.storeAuthentication(
                    authenticatedUser,
                    null
                )
            }
            Resource.Success(
                data = updatedUserObject.status
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            Resource.Failure("Email Authentication Failed")
        }
    }

}
