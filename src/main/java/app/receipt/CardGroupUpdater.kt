/*
 * Sets a card's display name in the stored list by dropping every entry with that card id,
 * appending the new pair and saving the result.
 */
package app.receipt

import app.payment.PaymentCardName
import app.payment.card.CardStore

class CardGroupUpdater(
    private val store: CardStore
) {
    suspend fun updateCardGroup(paymentCardId: String, paymentCardName: String) {
        store.getPaymentCardNames().list.run {
            val toDelete = filter { it.paymentCardId == paymentCardId }.toSet()
            filter { !toDelete.contains(it) } + PaymentCardName(paymentCardId, paymentCardName)
        }.let { cardNames ->
            store.savePaymentCardNames(cardNames)
        }
    }
}
