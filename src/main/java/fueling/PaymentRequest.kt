package fueling

import android.net.Uri
import eu.quamera.pia.card.CardTokenPaymentRegistration
import eu.quamera.pia.card.TransactionCallback

/**
 * The card payment of a fueling: its transaction was registered with the backend when the fueling
 * was initialized, so the card screen is handed that transaction and its redirect URL.
 */
class PaymentRequest(
    private val transactionId: String,
    private val redirectUrl: String,
) : CardTokenPaymentRegistration {
    override fun registerPayment(callbackWithTransaction: TransactionCallback) {
        callbackWithTransaction.successWithTransactionIDAndRedirectURL(transactionId, Uri.parse(redirectUrl))
    }
}
