package app.payment.card

import app.payment.source.TokenDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import se.st1.st1mobility.feature.payment.data.model.Receipt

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
}
