/*
 * Lets the user bypass authentication by clearing stored data through the repository and returning
 * the resulting registration status.
 */
package auth

import app.datastore.RegistrationStatus
import kotlinx.coroutines.withContext
import app.places.AuthSessionRepository
import se.st1.st1mobility.core.data.model.Resource

class SkipAuthentication(
    private val repository: AuthSessionRepository
) {

    suspend fun authenticate(): Resource<RegistrationStatus> {
        return try {
            // Clearing runs on the repository's dispatcher. Any exception it throws has its stack
            // trace printed and then becomes a Failure.
            val updatedUserObject = withContext(repository.dispatcher) {
                repository.clearStoredData()
            }
            Resource.Success(
                data = updatedUserObject.status
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            Resource.Failure("Skip Authentication Failed")
        }


    }
}
