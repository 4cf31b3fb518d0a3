/*
 * Asks the repository for a merchant id for a category and reference. Any Failure becomes null, so
 * callers can fall back with an elvis.
 */
package app.receipt

import app.payment.card.PaymentRepository
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.MerchantCategory

class MerchantIdFetcher(private val repository: PaymentRepository) {

    suspend fun fetchMerchantId(category: MerchantCategory, merchantReference: String): String? =
        repository.fetchMerchantId(category, merchantReference).let { result ->
            when (result) {
                is Resource.Success -> result.data.merchantId
                is Resource.Failure -> null
            }
        }
}
