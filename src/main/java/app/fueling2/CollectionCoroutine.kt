package app.fueling2

import J8.V_2
import U1.F_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectionCoroutine(
    private val source: V_2,
    private val destination: F_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val fuelingStateEffect = FuelingStateEffect(destination, null)
        // collectLatest cancels a still-running effect whenever a newer value arrives.
        source.collectLatest(fuelingStateEffect)
    }
}
