package fueling.pump

import app.fueling.usecase.FuelingRemote
import app.fueling.usecase.GetDispensers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse

/**
 * Polls the dispensers of a station: each round emits what GetDispensers answers (a failure too),
 * then waits intervalMillis. The flow runs until its collector is cancelled.
 */
class FuelingPumpPoller(
    private val remote: FuelingRemote,
    private val intervalMillis: Long = 5000L,
) {
    val dispatcher: CoroutineDispatcher get() = remote.dispatcher

    fun fetchStation(stationId: String): Flow<Resource<List<DispenserResponse>>> = flow {
        while (true) {
            emit(GetDispensers(remote, stationId)())
            delay(intervalMillis)
        }
    }
}
