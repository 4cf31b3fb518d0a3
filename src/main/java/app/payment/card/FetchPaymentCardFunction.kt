/*
 * Returns the receipt API's payment-card fetch result unchanged.
 */
package app.payment.card

import kotlinx.coroutines.CoroutineScope

class FetchPaymentCardFunction(
    private val source: ReceiptRepository
) {
    suspend operator fun CoroutineScope.invoke(): Any? {
        return source.receiptApi.fetchPaymentCard()
    }
}
