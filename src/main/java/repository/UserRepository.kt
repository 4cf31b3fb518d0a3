package repository

import app.api.ApiHolder
import app.places.GetUserDetailsCoroutine
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.user.UserDetailResponse

/** The signed-in user's details on the backend (GET v1/user), fetched on the service's dispatcher. */
class UserRepository(private val userRemote: ApiHolder) {

    suspend fun fetchUserDetails(): Resource<UserDetailResponse> =
        withContext(userRemote.dispatcher, GetUserDetailsCoroutine(userRemote))
}
