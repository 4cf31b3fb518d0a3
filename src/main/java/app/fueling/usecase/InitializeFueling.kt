/*
 * Starts a fueling by posting the prepared request to the remote API and returns the server's
 * initialize response inside a Resource.
 */
package app.fueling.usecase

import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeResponse

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeRequest

class InitializeFueling(
    private val remote: FuelingRemote,
    private val request: FuelingInitializeRequest,
) {
    /**
     * Three outcomes end in Failure: a Success without data, a server Error and an Exception, and
     * only the Error branch passes on its code; the other two give a null code.
     */
    suspend operator fun invoke(): Resource<FuelingInitializeResponse> = when (val result = remote.api.initializeFueling(request)) {
        is NetworkResult.Success -> result.data?.let {
            Resource.Success(it)
        } ?: Resource.Failure(
            message = "Failed to Initialize Fueling",
            code = null
        )

        is NetworkResult.Error -> Resource.Failure(
            message = "Failed to Initialize Fueling",
            code = result.code
        )

        is NetworkResult.Exception -> Resource.Failure(
            message = "Failed to Initialize Fueling",
            code = null
        )
    }
}
