package app.payment.card

import app.payment.PaymentCardName
import app.payment.PaymentCardNameList

/**
 * Replaces the stored card names with the given list.
 */
class ItemsRequest(private val items: List<PaymentCardName>) : suspend (PaymentCardNameList) -> PaymentCardNameList {
    override suspend fun invoke(current: PaymentCardNameList): PaymentCardNameList = PaymentCardNameList(items)
}
