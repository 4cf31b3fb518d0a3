package app.payment.ui

import androidx.compose.runtime.snapshotFlow
import app.dispatch.FlowSource
import app.dispatch.FlowSourceReader
import app.ui.events.ListenerStub
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that observes [source] through a snapshot flow and passes
 * each emission on to [onItem].
 */
internal class FlowCollectCoroutine(
    private val source: FlowSource,
    private val onItem: (Any?) -> Unit
) {

    suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow reruns the reader when state it reads changes. It emits only values unequal
        // to the previous one.
        val flow = snapshotFlow(FlowSourceReader(source, 5))
        flow.collect(ListenerStub(7, onItem))
    }
}
