package app.payment.ui

import android.content.Context
import app.delegates.EventForwarder
import app.delegates.SnackbarController
import app.paymentcard.PaymentCardAddCompleted
import app.paymentcard.PaymentCardResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The card list's handling of PaymentViewModel's outcomes (CardFetchCoroutine; the same handling
 * as the Compose card list's collect block): a completed add runs onSave (the list navigates on),
 * every other outcome shows as a snackbar, launched in coroutineScope so collection does not wait
 * for it. The card list passes its EventForwarder too; what it is used for here is not known from
 * the callers, so it is only held.
 */
internal class CardEventCollector(
    private val cardStore: EventForwarder,
    private val onSave: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val repository: SnackbarController,
    private val context: Context
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val event = value as PaymentCardResult
        if (event is PaymentCardAddCompleted) {
            onSave()
        } else {
            coroutineScope.launch { repository.show(context, event) }
        }
    }
}
