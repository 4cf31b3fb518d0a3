/*
 * Function object that hands each receipt action to ReceiptsViewModel.onEvent.
 */
package app.payment.ui

import app.payment3.ReceiptsViewModel
import app.paymentcard.ReceiptAction

/**
 * Forwards receipt events to [viewModel].
 */
internal class ReceiptEventHandler(
    private val viewModel: ReceiptsViewModel,
    private val kind: Int
) : (ReceiptAction) -> Unit {

    /**
     * Each action is passed on as it is, with no filtering.
     */
    override fun invoke(receiptEvent: ReceiptAction) {
        viewModel.onEvent(receiptEvent)
    }
}
