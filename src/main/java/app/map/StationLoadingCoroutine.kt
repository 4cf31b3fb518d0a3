/*
 * Suspends while it collects a flow of station events, handing each one to a RefuelStateHandler
 * built from the captured permission state, action trigger, detail state and three mutable states.
 * run must be called from a coroutine and returns only when the flow completes or the coroutine is
 * cancelled.
 */
package app.map

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import app.refuel.RefuelStateHandler
import app.delegates.ActionTrigger
import app.station.ui2.StationDetailUiState
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalPermissionsApi::class)
class StationLoadingCoroutine(
    private val stationEvents: Flow<Any?>,
    private val stationDependency: MultiplePermissionsState,
    private val actionTrigger: ActionTrigger,
    private val uiState: StationDetailUiState,
    private val primaryState: MutableState<*>,
    private val secondaryState: MutableState<*>,
    private val tertiaryState: MutableState<*>,
    private val onResult: (Any?) -> Any?
) {
    /**
     * onResult is cast to a Unit-returning function before it is handed to the handler.
     */
    suspend fun run() {
        this.stationEvents.collect(
            RefuelStateHandler(
                this.stationDependency,
                this.actionTrigger,
                this.uiState,
                this.primaryState,
                this.secondaryState,
                this.tertiaryState,
                this.onResult as (Any?) -> Unit
            )
        )
    }
}
