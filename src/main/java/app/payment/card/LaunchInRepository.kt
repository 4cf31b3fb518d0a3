package app.payment.card

import b3.a0

/**
 * Reads a value from the repository's data store flow.
 */
class LaunchInRepository(private val repository: CardRepository) {
    /**
     * Suspends until the b3 extension a0 returns from the data flow.
     */
    suspend operator fun invoke() = repository.dataStore.data.a0()
}
