package app.payment.card

import app.payment.DefaultPaymentCard
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the repository's data store with the given name. It also serves as the block of
 * withContext(repository.dispatcher, ...), as the fueling payment starter runs it.
 */
class LaunchWithName(private val repository: CardRepository, private val name: String) : suspend (CoroutineScope) -> DefaultPaymentCard {
    suspend operator fun invoke() = repository.dataStore.updateData(NameRequest(name))

    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
