package app.payment.ui

import account.actions.NotificationItem
import app.paymentcard.SelectReceipt
import se.st1.st1mobility.feature.payment.data.model.Receipt

/**
 * Passes the received value on to [onReceipt] (wrapped as a
 * [SelectReceipt] event for receipts), then calls [onDone].
 */
internal class ReceiptCallback(
    private val onReceipt: (Any?) -> Unit,
    private val onDone: () -> Unit,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // kind 0 expects a Receipt and wraps it as SelectReceipt. Other kinds expect a
        // NotificationItem, and a wrong type throws ClassCastException.
        if (kind == 0) {
            onReceipt(SelectReceipt(value as Receipt))
            // onDone runs only after onReceipt returns; if onReceipt throws, onDone is skipped.
            onDone()
            return
        }
        onReceipt(value as NotificationItem)
        onDone()
    }
}
