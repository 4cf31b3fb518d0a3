/*
 * Loads the delivery note of one fueling from the remote API and wraps it in a Resource, turning
 * every unusable outcome into the same Failure.
 */
package app.fueling.usecase

import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteResponse

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult

class GetFuelingDeliveryNote(
    private val remote: FuelingRemote,
    private val fuelingId: String,
) {
    suspend operator fun invoke(): Resource<FuelingDeliveryNoteResponse> = when (
        val response = remote.api.getDeliveryNote(fuelingId)
    ) {
        is NetworkResult.Success -> {
            // A Success with null data counts as a failure because there is no note to return; its
            // message matches the error branches, so callers cannot tell the three failure cases
            // apart.
            response.data?.let { Resource.Success(it) } ?: Resource.Failure(
                message = "Failed to Get Fueling Delivery Note",
                code = null
            )
        }

        is NetworkResult.Error -> Resource.Failure(
            message = "Failed to Get Fueling Delivery Note",
            code = null
        )

        is NetworkResult.Exception -> Resource.Failure(
            message = "Failed to Get Fueling Delivery Note",
            code = null
        )
    }
}
