package app.payment.card

import app.payment.DefaultPaymentCard

/**
 * Replaces the stored default card with the card of the given id.
 */
class NameRequest(private val paymentCardId: String) : suspend (DefaultPaymentCard) -> DefaultPaymentCard {
    override suspend fun invoke(current: DefaultPaymentCard): DefaultPaymentCard = DefaultPaymentCard(paymentCardId)
}
