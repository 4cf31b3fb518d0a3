/*
 * Deletes a saved payment card by id through the API and reports the outcome as a Resource of
 * Unit.
 */
package app.payment.card

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult

class RemovePaymentCardJob(
    private val cardId: String,
    private val repository: PaymentRepository
) {
    suspend operator fun invoke(): Resource<Unit> {
        // Both failure kinds give the same message with a null second argument, and any success
        // body is dropped.
        return when (val removeCard = repository.api.removePaymentCard(cardId)) {
            is NetworkResult.Exception -> {
                Resource.Failure("Failed to Remove Payment Card", null)
            }
            is NetworkResult.Error -> {
                Resource.Failure("Failed to Remove Payment Card", null)
            }
            is NetworkResult.Success -> Resource.Success(Unit)
        }
    }
}
