/*
 * Fetches the dispensers of one station from the remote API and returns them wrapped in a
 * Resource.
 */
package app.fueling.usecase

import se.st1.st1mobility.core.data.model.fueling.DispenserResponse

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult

class GetDispensers(
    private val remote: FuelingRemote,
    private val stationId: String,
) {
    /**
     * A Success with null data becomes an empty list, not a failure, so callers cannot tell a
     * missing body from a station with no dispensers; both failure kinds give a null code.
     */
    suspend operator fun invoke(): Resource<List<DispenserResponse>> = when (val response = remote.api.getDispensers(stationId)) {
        is NetworkResult.Success -> Resource.Success(response.data ?: listOf<DispenserResponse>())
        is NetworkResult.Error -> Resource.Failure(
            message = "Failed to Get Dispensers",
            code = null
        )

        is NetworkResult.Exception -> Resource.Failure(
            message = "Failed to Get Dispensers",
            code = null
        )
    }
}
