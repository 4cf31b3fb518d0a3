package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import results.OperationResult

/** Small flow helpers of the route tasks. */
object Helpers {
    /** The operation results among the flow's events, for an OperationResult collector. */
    fun eventFlow(events: Flow<*>): Flow<OperationResult> = events.filterIsInstance<OperationResult>()
}
