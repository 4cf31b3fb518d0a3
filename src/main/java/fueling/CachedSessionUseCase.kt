package fueling

import kotlinx.coroutines.withContext
import fueling.status.FuelingStatus
import app.fueling.usecase.FuelingDataSource
import app.fueling.usecase.ReadStoredSession
import app.fueling.usecase.ResolveSession
import kotlin.math.abs

class CachedSessionUseCase(
    // Its type is a class R8 merged into a left-out play-services copy; nothing here reads it.
    val preferences: Any?,
    val cacheRepository: FuelingDataSource
) {

    suspend fun getCachedSession(): FuelingStatus? {
        val cachedSession =
            withContext(cacheRepository.dispatcher) { ResolveSession(cacheRepository)() }
        if (cachedSession == null) {
            return null
        }
        val currentTime = System.currentTimeMillis()
        val fuelingTime = cachedSession.fuelingStartTime
        // Sessions older than 30 minutes are discarded
        val sessionValidityPeriod = 30 * 60 * 1000
        // abs() makes a start time in the future expire just like one in the past.
        if (abs(currentTime - fuelingTime) > sessionValidityPeriod) {

            // For an expired session, ReadStoredSession is run and its result ignored before null
            // is returned.
            withContext(cacheRepository.dispatcher) { ReadStoredSession(cacheRepository)() }

            return null
        }
        return cachedSession
    }

}
