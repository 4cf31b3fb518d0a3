/*
 * Asks the payment API for a merchant id for a category and optional reference, and turns the
 * network outcome into a Resource that callers branch on.
 */
package app.payment.card

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.payment.data.model.MerchantCategory
import se.st1.st1mobility.feature.payment.data.model.MerchantIdResponse

class FetchMerchantIdJob(
    private val repository: PaymentRepository,
    private val category: MerchantCategory,
    private val merchantReference: String?
) {
    suspend operator fun invoke(): Resource<MerchantIdResponse> {
        // The country code is always "SE"; the nullable merchant reference is passed on unchanged.
        return when (val merchantIdResponse = repository.api.getMerchantId("SE", category, merchantReference)) {
            is NetworkResult.Exception -> {
                Resource.Failure("Failed to Fetch Merchant Id", null)
            }
            is NetworkResult.Error -> {
                Resource.Failure("Failed to Fetch Merchant Id", null)
            }
            is NetworkResult.Success -> {
                // A success with a null body still becomes a Failure, so a Success here always
                // carries a response.
                merchantIdResponse.data?.let {
                    Resource.Success(it)
                } ?: Resource.Failure("Failed to Fetch Merchant Id", null)
            }
        }
    }
}
