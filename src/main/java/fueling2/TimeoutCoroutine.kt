package fueling2

import kotlinx.coroutines.withContext
import app.fueling.usecase.ResolveSession

/**
 * Starts the progress timer with what is left of two minutes since the
 * stored session's fueling start, or since now when there is none.
 */
class TimeoutCoroutine(private val viewModel: FuelingViewModel) {

    suspend fun run() {

        val store = viewModel.fuelingSessionStore
        val session = withContext(store.dispatcher) { ResolveSession(store)() }
        val startTime = session?.fuelingStartTime ?: System.currentTimeMillis()
        // Example: fueling started 30000 ms ago gives 120000 - 30000 = 90000 ms left; with no
        // session about 120000 ms.
        val remaining = startTime + 120000L - System.currentTimeMillis()
        // A start more than two minutes ago is clamped to a zero-length timer.
        val timer = FuelingProgressTimer(if (remaining < 0L) 0L else remaining, viewModel)
        viewModel.countDownTimer = timer
        timer.start()
    }
}
