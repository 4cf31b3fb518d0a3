/*
 * Saves the given fueling status as the stored session through the holder, running on the holder's
 * store context.
 */
package app.fueling.usecase

import fueling.status.FuelingStatus
import kotlinx.coroutines.withContext

class SaveStoredSession(
    private val source: FuelingDataSource,
    private val session: FuelingStatus,
) {
    suspend operator fun invoke() = withContext(source.holder.store) {
        saveSession(source.holder, session)
    }
}
