package app.payment.card

import app.payment.source.TokenDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.Receipt
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData

/**
 * The receipt source, the dispatcher its calls run on, and the receipts already loaded, keyed by
 * year and month. The mutex guards the cache.
 */
class ReceiptRepository(
    val receiptApi: TokenDataSource,
    val dispatcher: CoroutineDispatcher
) {
    val cache = mutableMapOf<Pair<Int, String>, List<Receipt>>()

    val mutex = Mutex()

    /**
     * One metadata entry (year, month, number of receipts) per month that has receipts.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getReceiptMetaData(): Resource<List<ReceiptMetaData>> =
        withContext(dispatcher) { with(FetchPaymentCardFunction(this@ReceiptRepository)) { invoke() } } as Resource<List<ReceiptMetaData>>

    /**
     * The receipts of a month (from and to are its first and last instant): loading, then the
     * receipts, from the cache unless it has none for the month or forceRefresh is set.
     */
    fun getReceipts(year: Int, month: String, forceRefresh: Boolean, from: String, to: String): Flow<Any> =
        flow { CachedPaymentCardLoader(year, month, this@ReceiptRepository, forceRefresh, from, to).load(this) }
            .flowOn(dispatcher)
}
