package app.map

import app.function.Function1
import app.refuel.RefuelStateHandler
import app.delegates.ActionTrigger
import app.map.StationDependency
import app.station.ui2.StationDetailUiState
import app.map.StateHolder
import app.map.FlowCollectorHost

/**
 * Holds the dependency, trigger, UI state and three state holders, all passed unchanged to
 * RefuelStateHandler.
 */
class StationLoadingCoroutine(
    private val stationEvents: FlowCollectorHost,
    private val stationDependency: StationDependency,
    private val actionTrigger: ActionTrigger,
    private val uiState: StationDetailUiState,
    private val primaryState: StateHolder,
    private val secondaryState: StateHolder,
    private val tertiaryState: StateHolder,
    private val onResult: Function1<Any?, Any?>
) {
    /**
     * Each call builds a new RefuelStateHandler and returns only once collect on stationEvents
     * returns.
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
                this.onResult as Function1<Any?, Unit>
            )
        )
    }
}
