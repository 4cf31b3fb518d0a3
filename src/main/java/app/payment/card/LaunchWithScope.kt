package app.payment.card

import kotlinx.coroutines.flow.first

/**
 * Reads a value from the store's data store flow.
 */
class LaunchWithScope(private val repository: CardStore) {
    /**
     * Suspends until the data flow gives its first value.
     */
    suspend operator fun invoke() = repository.dataStore.data.first()
}
