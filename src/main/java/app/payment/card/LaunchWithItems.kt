package app.payment.card

/**
 * Updates the store's data store with the given items.
 */
class LaunchWithItems(private val repository: CardStore, private val items: List<*>) {
    /**
     * The second ItemsRequest argument is always null in this update.
     */
    suspend operator fun invoke() = repository.dataStore.updateData(ItemsRequest(items, null))
}
