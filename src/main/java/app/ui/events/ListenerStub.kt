package app.ui.events

import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow by handing each value to [onItem]. */
class ListenerStub(private val kind: Int, private val onItem: (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onItem(value)
    }
}
