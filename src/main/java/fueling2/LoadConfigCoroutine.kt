/*
 * A coroutine body for the delivery note view model. It passes the payment repository to
 * ReadStoredSession as the store and ignores the result.
 */
package fueling2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.fueling.usecase.ReadStoredSession

/** Reads the stored session on the store's dispatcher. */
class LoadConfigCoroutine(private val viewModel: FuelingDeliveryNoteViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.paymentRepository
        withContext(store.dispatcher) { ReadStoredSession(store)() }
    }
}
