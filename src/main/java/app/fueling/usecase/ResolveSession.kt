/*
 * Refreshes a stored fueling session: it reads the session, fetches the current state for its
 * process id, then stores that state, running each store access on the holder's context.
 */
package app.fueling.usecase

import fueling.status.FuelingStatus
import kotlinx.coroutines.withContext

class ResolveSession(
    private val source: FuelingDataSource,
) {
    suspend operator fun invoke(): FuelingStatus? {
        val storedSession = withContext(source.holder.store) {
            readSession(source.holder)
        } ?: return null

        val fuelingState = source.owner.fetchState(
            fuelingId = storedSession.fuelingProcessId
        )

        // A null from either the read or the fetch ends the call with null.
        return fuelingState?.let {
            withContext(source.holder.store) {
                storeState(source.holder, fuelingState)
            }
        }
    }
}
