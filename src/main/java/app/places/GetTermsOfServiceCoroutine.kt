/*
 * A suspend block that fetches the user's terms-acceptance state and maps the network result to a
 * Resource. An error response and an exception share one failure message.
 */
package app.places

import app.api.ApiHolder

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.user.UserTermsOfServiceResponse
import se.st1.st1mobility.core.network.data.NetworkResult
import kotlinx.coroutines.CoroutineScope
import app.network.api.UserApi

class GetTermsOfServiceCoroutine(
    private val service: ApiHolder
): suspend (CoroutineScope) -> Resource<UserTermsOfServiceResponse> {

    override suspend fun invoke(coroutineScopeHolder: CoroutineScope): Resource<UserTermsOfServiceResponse> {
        // A success with a null body also becomes a failure, so callers see Success only when data
        // is present.
        return when(val result = (service.service as UserApi).fetchTermsAcceptance()){
            is NetworkResult.Success -> result.data?.let { Resource.Success(data = it) } ?: Resource.Failure("Get Terms of Service Failed")
            is NetworkResult.Error -> Resource.Failure("Get Terms of Service Failed")
            is NetworkResult.Exception -> Resource.Failure("Get Terms of Service Failed")
        }
    }
}
