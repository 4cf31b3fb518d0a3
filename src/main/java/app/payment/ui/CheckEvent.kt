package app.payment.ui

import android.content.Context
import android.util.Log
import app.delegates.MessageType
import app.delegates.SnackbarController
import app.paymentcard.CancelAddPaymentCard
import app.paymentcard.FinishAddPaymentCard
import app.paymentcard.PaymentCardAction
import eu.quamera.pia.card.CardAddFailure
import eu.quamera.pia.card.CardAddResult
import eu.quamera.pia.card.CardAddSuccess
import eu.quamera.pia.card.CardAddedResult
import se.st1.st1mobility.R

/**
 * Handles the card SDK's result of adding a card (the payment card list's launcher): a card the
 * terminal took finishes the add with its transaction; leaving the SDK or a failure cancels it,
 * and a failure is also logged and shown as an error.
 */
fun checkEvent(
    snackbarController: SnackbarController,
    context: Context,
    onPaymentEvent: (PaymentCardAction) -> Unit,
    fetchBean: CardAddResult
) {
    when (fetchBean) {
        is CardAddedResult -> onPaymentEvent(FinishAddPaymentCard(fetchBean.transactionUUID))
        is CardAddSuccess -> onPaymentEvent(CancelAddPaymentCard.INSTANCE)
        is CardAddFailure -> {
            Log.e("Payment Card List Screen", "Failed to Add Card: $fetchBean")
            onPaymentEvent(CancelAddPaymentCard.INSTANCE)
            snackbarController.showMessage(context.getString(R.string.add_card_failed), MessageType.ERROR)
        }
    }
}
