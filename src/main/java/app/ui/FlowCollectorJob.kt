/*
 * Wraps acknowledgeDialog in a ListCollector with 0 and passes it to stateHolder.b().b, suspending
 * until that call returns.
 */
package app.ui

import W.u_2
import kotlinx.coroutines.CoroutineScope

class FlowCollectorJob(
    private val stateHolder: v.l_2,
    private val acknowledgeDialog: u_2,
) {
    suspend fun run(scope: CoroutineScope) {
        stateHolder.b().b(
            ListCollector(
                acknowledgeDialog,
                0,
            ),
        )
    }
}
