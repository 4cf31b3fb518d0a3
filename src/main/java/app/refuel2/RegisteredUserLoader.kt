package app.refuel2

import app.api.ApiHolder
import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import app.places.AuthSessionRepository
import app.places.GetUserDetailsCoroutine
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.user.UserDetailResponse

/**
 * Loads the details of the signed-in user from the backend (GET v1/user). A user who is not
 * registered on this device gets a failure without any request.
 */
class RegisteredUserLoader(
    private val userRemote: ApiHolder,
    private val userRepository: AuthSessionRepository
) {
    suspend fun getRegisteredUser(): Resource<UserDetailResponse> {
        val storedUser = userRepository.observeUserCredential() as RegistrationInfo
        if (storedUser.accountType != RegistrationStatus.REGISTERED) {
            return Resource.Failure("Unregistered user")
        }
        return withContext(userRemote.dispatcher, GetUserDetailsCoroutine(userRemote))
    }
}
