package app.payment.card

import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads a value from the repository's data store flow.
 */
class LaunchInRepository(private val repository: CardRepository) {
    /**
     * Suspends until the data flow gives its first value, or null if it ends empty.
     */
    suspend operator fun invoke() = repository.dataStore.data.firstOrNull()
}
