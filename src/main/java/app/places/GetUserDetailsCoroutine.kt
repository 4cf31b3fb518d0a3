/*
 * A suspend block that fetches the user's details and maps the network result to a Resource. An
 * error response and an exception share one failure message.
 */
package app.places

import app.api.ApiHolder

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.user.UserDetailResponse
import se.st1.st1mobility.core.network.data.NetworkResult
import kotlinx.coroutines.CoroutineScope
import app.network.api.UserApi

class GetUserDetailsCoroutine(
    private val service: ApiHolder
) : suspend (CoroutineScope) -> Resource<UserDetailResponse> {

    override suspend fun invoke(coroutineScopeHolder: CoroutineScope): Resource<UserDetailResponse> {
        // A success with a null body is also treated as failure, so Success always carries
        // non-null data.
        return when (val result = (service.service as UserApi).fetchUserDetail()) {
            is NetworkResult.Success -> result.data?.let { Resource.Success(data = it) }
                ?: Resource.Failure("Get User Details Failed")

            is NetworkResult.Error -> Resource.Failure("Get User Details Failed")
            is NetworkResult.Exception -> Resource.Failure("Get User Details Failed")
        }
    }

}
