/*
 * Collects a snapshotFlow built by x.q_2 over positionState and hands each value to a kind-0
 * StationFlowHandler holding store and this scope.
 */
package app.station.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class StationCollectLambda(
    private val positionState: State<*>,
    private val store: r.d_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(x.q_2(positionState, 5)).collect(
            StationFlowHandler(0, store, scope),
        )
    }
}
