/*
 * Sends an UpdateUserDetailRequest through the holder's service, cast to UserApi, and wraps the
 * reply in a Resource.
 */
package app.places

import app.network.api.UserApi
import app.api.ApiHolder
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.user.UpdateUserDetailRequest
import se.st1.st1mobility.core.data.model.user.UpdateUserDetailResponse
import se.st1.st1mobility.core.network.data.NetworkResult

class UpdateUserDetail(private val api: ApiHolder, private val request: UpdateUserDetailRequest) {
    suspend operator fun invoke(): Resource<UpdateUserDetailResponse> {
        // The cast throws if the service is not a UserApi.
        return when (val response = (api.service as UserApi).updateUserDetail(request)) {
            is NetworkResult.Success -> {
                // A success without a body becomes a failure; every failure, whatever its cause,
                // carries the same message and a null second argument.
                response.data?.let {
                    Resource.Success(it)
                } ?: Resource.Failure("Update User Failed", null)
            }
            is NetworkResult.Error -> Resource.Failure("Update User Failed", null)
            is NetworkResult.Exception -> Resource.Failure("Update User Failed", null)
        }
    }
}
