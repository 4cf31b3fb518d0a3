/*
 * Asks the remote API to cancel the fueling with the stored id and reduces the result to a
 * Resource with a Unit payload.
 */
package app.fueling.usecase

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.fueling.data.model.FuelingCancelRequest

class CancelFueling(
    private val fuelingId: String,
    private val remote: FuelingRemote
) {
    suspend operator fun invoke(): Resource<Unit> {
        val request = FuelingCancelRequest(fuelingId)
        val response = remote.api.cancelFueling(request)
        // Unlike authorization, both failure branches drop any server code, so callers get the
        // same Failure with a null code whether the server refused or the call failed.
        return when (response) {
            is NetworkResult.Success -> Resource.Success(Unit)
            is NetworkResult.Error -> Resource.Failure(
                message = "Failed to Cancel Fueling",
                code = null
            )

            is NetworkResult.Exception -> Resource.Failure(
                message = "Failed to Cancel Fueling",
                code = null
            )
        }
    }
}
