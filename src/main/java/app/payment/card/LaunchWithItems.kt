package app.payment.card

import app.payment.PaymentCardName

/**
 * Updates the store's data store with the given items.
 */
class LaunchWithItems(private val repository: CardStore, private val items: List<PaymentCardName>) {
    suspend operator fun invoke() = repository.dataStore.updateData(ItemsRequest(items))
}
