package fueling.polling

import app.fueling.usecase.FuelingDataSource
import app.fueling.usecase.ResolveSession
import fueling.status.FuelingStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Polls the backend state of the stored fueling session: each round stores the fetched state and
 * emits the stored session, then waits intervalMillis. A round without a stored session or state
 * emits nothing.
 */
class FuelingStatusPoller(
    private val source: FuelingDataSource,
    private val intervalMillis: Long = 2000L,
) {
    val dispatcher: CoroutineDispatcher get() = source.dispatcher

    fun poll(): Flow<FuelingStatus> = flow {
        while (true) {
            ResolveSession(source)()?.let { emit(it) }
            delay(intervalMillis)
        }
    }
}
