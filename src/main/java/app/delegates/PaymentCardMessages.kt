package app.delegates

import android.content.Context
import app.paymentcard.PaymentCardAddFailed
import app.paymentcard.PaymentCardNameAdded
import app.paymentcard.PaymentCardRemoveFailed
import app.paymentcard.PaymentCardRemoveSuccessful
import app.paymentcard.PaymentCardResult
import se.st1.st1mobility.R

/**
 * Shows a card action's outcome (PaymentViewModel's uiEvents) as a snackbar, with the messages the
 * card screens use for it (ErrorMessageHandler, checkEvent): failures as errors. A completed add
 * has no message (the list screen navigates on instead).
 */
fun SnackbarController.show(context: Context, event: PaymentCardResult) {
    when (event) {
        is PaymentCardAddFailed -> showMessage(context.getString(R.string.add_card_failed), MessageType.ERROR)
        is PaymentCardNameAdded -> showMessage(context.getString(R.string.payment_card_name_saved))
        is PaymentCardRemoveSuccessful -> showMessage(context.getString(R.string.payment_card_removed))
        is PaymentCardRemoveFailed -> showMessage(context.getString(R.string.payment_card_remove_failed), MessageType.ERROR)
        else -> {}
    }
}
