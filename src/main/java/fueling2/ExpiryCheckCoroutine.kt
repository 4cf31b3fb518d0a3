package fueling2

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.fueling.usecase.ResolveSession

/** Copies the station and pump of a stored session, if any, into the state. */
class ExpiryCheckCoroutine(private val viewModel: FuelingViewModel) {
    suspend fun run() {
        val store = viewModel.fuelingSessionStore
        val session = withContext(store.dispatcher) { ResolveSession(store)() }
        // Without a stored session the state is left as it is; otherwise only station name and
        // pump number change.
        if (session != null) {
            viewModel.mutableUiState.update {
                it.copy(stationName = session.stationName, pumpNumber = session.dispenserId)
            }
        }
    }
}
