/*
 * Sends an authorize request for one fueling id through the remote API and reduces the three-way
 * network result to a Resource with a Unit payload, so callers learn only whether the call
 * succeeded.
 */
package app.fueling.usecase

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.fueling.data.model.FuelingAuthorizeRequest

class AuthorizeFueling(
    private val fuelingId: String,
    private val remote: FuelingRemote
) {
    suspend operator fun invoke(): Resource<Unit> {
        val request = FuelingAuthorizeRequest(fuelingId)
        // Each invocation builds a fresh request from the id fixed at construction, so the same
        // instance can be invoked again, for example to retry.
        val response = remote.api.authorizeFueling(request)
        // Only a server Error passes its code into the Failure. An Exception yields a null
        // code.
        return when (response) {
            is NetworkResult.Success -> Resource.Success(Unit)
            is NetworkResult.Error -> Resource.Failure(
                message = "Failed to Authorize Fueling",
                code = response.code
            )

            is NetworkResult.Exception -> Resource.Failure(
                message = "Failed to Authorize Fueling",
                code = null
            )
        }
    }
}
