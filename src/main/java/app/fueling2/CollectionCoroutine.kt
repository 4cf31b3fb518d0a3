/*
 * Feeds startup events from a shared flow into a FuelingStateEffect bound to the navigation
 * controller.
 */
package app.fueling2

import androidx.navigation.NavHostController
import app.startup.StartupEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectionCoroutine(
    private val source: SharedFlow<StartupEvent>,
    private val destination: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val fuelingStateEffect = FuelingStateEffect(destination, null)
        // collectLatest cancels an unfinished effect call once a newer event arrives, and
        // collecting a SharedFlow never returns on its own.
        @Suppress("UNCHECKED_CAST")
        source.collectLatest(fuelingStateEffect as suspend (StartupEvent) -> Unit)
    }
}
