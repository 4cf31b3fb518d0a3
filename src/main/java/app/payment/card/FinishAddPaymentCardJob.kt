/*
 * Completes adding a payment card by sending the payment token to the API and reports only whether
 * the call succeeded.
 */
package app.payment.card

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.payment.data.model.AddPaymentCardCountry
import se.st1.st1mobility.feature.payment.data.model.FinishAddPaymentCardRequest

class FinishAddPaymentCardJob(
    private val paymentToken: String,
    private val repository: PaymentRepository
) {
    suspend operator fun invoke(): Resource<Unit> {
        // The token goes out as the transaction id, and the country is always SE.
        val request =
            FinishAddPaymentCardRequest(
                transactionId = paymentToken,
                country = AddPaymentCardCountry.SE
            )

        // Any response body is ignored, and exceptions and error replies give the same Failure
        // message, so callers cannot tell them apart.
        return when (val finishAddPaymentCardResponse = repository.api.finishAddPaymentCard(request)) {
            is NetworkResult.Exception -> {
                Resource.Failure("Failed to Finish Add Payment Card", null)
            }
            is NetworkResult.Error -> {
                Resource.Failure("Failed to Finish Add Payment Card", null)
            }
            is NetworkResult.Success -> Resource.Success(Unit)
        }
    }
}
