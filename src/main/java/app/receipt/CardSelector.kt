/*
 * Picks the card to pay with. When exactly one card loads, that card is used. Otherwise it is the
 * loaded card whose id matches the stored default.
 */
package app.receipt

import app.payment.card.CardRepository
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

class CardSelector(
    private val cardLoader: CardListLoader,
    private val repository: CardRepository
) {

    suspend fun selectCard(): PaymentCard? =
        repository.getDefaultPaymentCard().let { defaultPaymentCard ->
            when (val resource = cardLoader.loadCards()) {
                is Resource.Success -> {
                    val size = resource.data.size
                    if (size == 1) {
                        resource.data.first()
                    } else
                        defaultPaymentCard?.let {
                            // Each of these gives null: no default, a default id missing from the
                            // loaded cards, zero cards, or a load failure.
                            resource.data.firstOrNull {
                                it.paymentCardId == defaultPaymentCard.paymentCardId
                            }
                        }
                }
                is Resource.Failure -> null
            }
        }
}
