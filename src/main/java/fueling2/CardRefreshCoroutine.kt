package fueling2

import kotlinx.coroutines.withContext
import app.fueling.usecase.ReadStoredSession

/** Reads the stored session on the store's dispatcher. */
class CardRefreshCoroutine(private val viewModel: FuelingViewModel) {
    suspend fun run() {
        val store = viewModel.fuelingSessionStore
        // Suspends until ReadStoredSession finishes; its result is discarded.
        withContext(store.dispatcher) { ReadStoredSession(store)() }
    }
}
