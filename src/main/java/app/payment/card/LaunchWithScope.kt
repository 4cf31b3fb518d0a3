package app.payment.card

import b3.Y

/**
 * Reads a value from the store's data store flow.
 */
class LaunchWithScope(private val repository: CardStore) {
    /**
     * Suspends until the b3 extension Y returns from the data flow.
     */
    suspend operator fun invoke() = repository.dataStore.data.Y()
}
