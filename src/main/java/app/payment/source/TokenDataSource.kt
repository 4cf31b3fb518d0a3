package app.payment.source

import app.payment.api.TokenSource
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.payment.data.model.Receipt
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData

/**
 * The receipt calls as Resources. A success without a body gives an empty list; errors and
 * exceptions share one message and a null code.
 */
class TokenDataSource(val api: TokenSource) {

    /**
     * One metadata entry (year, month, number of receipts) per month that has receipts.
     */
    suspend fun fetchPaymentCard(): Resource<List<ReceiptMetaData>> =
        when (val result = api.getReceiptMetaData()) {
            is NetworkResult.Success -> Resource.Success(result.data ?: emptyList<ReceiptMetaData>())
            is NetworkResult.Error -> Resource.Failure("Failed to Get Receipt Metadata", null)
            is NetworkResult.Exception -> Resource.Failure("Failed to Get Receipt Metadata", null)
        }

    /**
     * The receipts between from and to (ISO instants).
     */
    suspend fun fetchPaymentCards(from: String, to: String): Resource<List<Receipt>> =
        when (val result = api.getReceipts(from, to)) {
            is NetworkResult.Success -> Resource.Success(result.data?.receipts ?: emptyList<Receipt>())
            is NetworkResult.Error -> Resource.Failure("Failed to Get Receipts", null)
            is NetworkResult.Exception -> Resource.Failure("Failed to Get Receipts", null)
        }
}
