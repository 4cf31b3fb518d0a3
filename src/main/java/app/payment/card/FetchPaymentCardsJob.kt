/*
 * Loads the payment cards from the API and wraps the outcome in a Resource, with both error kinds
 * mapped to one failure message.
 */
package app.payment.card

import se.st1.st1mobility.feature.payment.data.model.PaymentCard

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult

class FetchPaymentCardsJob(private val repository: PaymentRepository) {
    suspend operator fun invoke(): Resource<List<*>> {
        return when (val paymentCardsResponse = repository.api.getPaymentCards()) {
            is NetworkResult.Exception -> {
                Resource.Failure("Failed to Get Payment Cards", null)
            }
            is NetworkResult.Error -> {
                Resource.Failure("Failed to Get Payment Cards", null)
            }
            is NetworkResult.Success -> {
                // A success with no body gives an empty list instead of a failure, so callers see
                // no cards.
                Resource.Success(paymentCardsResponse.data ?: emptyList<PaymentCard>())
            }
        }
    }
}
