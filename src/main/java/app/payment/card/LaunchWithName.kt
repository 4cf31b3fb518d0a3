package app.payment.card

/**
 * Updates the repository's data store with the given name.
 */
class LaunchWithName(private val repository: CardRepository, private val name: String) {
    suspend operator fun invoke() = repository.dataStore.updateData(NameRequest(name))
}
