/*
 * Emits a loading state and, if needed, refreshes a per-page cache of payment cards held by the
 * repository, then emits the cached list. Cache writes and the final read both happen under the
 * repository's mutex.
 */
package app.payment.card

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import se.st1.st1mobility.core.data.model.Resource

class CachedPaymentCardLoader(
    private val pageNumber: Int,
    private val pageTag: String,
    private val repository: ReceiptRepository,
    private val forceRefresh: Boolean,
    private val tagSuffix: String,
    private val pathSuffix: String
) {
    suspend fun load(scope: FlowCollector<Any>) {
        // Each page number and tag pair gets its own cache entry.
        val key = pageNumber to pageTag
        val cachedValue = repository.cache[key]
        // Fetch from the API only when nothing is cached for this key or a refresh is forced
        if (cachedValue.isNullOrEmpty() || forceRefresh) {
            scope.emit(RegistrationState())
            when (val result = repository.receiptApi.fetchPaymentCards(tagSuffix, pathSuffix)) {
                is Resource.Success -> {
                    repository.mutex.withLock {
                        repository.cache[key] = result.data
                    }
                }

                is Resource.Failure -> {
                    // A failed fetch leaves the cache untouched, so the emit below still runs with
                    // any earlier entry.
                    scope.emit(LoadFailed())
                }
            }
        }
        repository.mutex.withLock {
            // A key that was never filled, for example after a first fetch fails, yields an empty
            // list rather than null.
            val cardPaymentCards = repository.cache[key] ?: emptyList()
            scope.emit(PaymentCardsLoaded(cardPaymentCards))
        }
    }
}
