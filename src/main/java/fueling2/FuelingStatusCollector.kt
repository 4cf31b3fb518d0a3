/*
 * Reacts to each fueling status delivered by the view model's polling flow. Every status first
 * copies the dispenser and station IDs into the UI state. The status's fuelingState then selects
 * side effects on shared view model fields: launching a timeout, refreshing the card, emitting a
 * Reset command, or cancelling the polling job and countdown timer. Only four states are then
 * written back as the new fueling state.
 */
package fueling2

import analytics.FuelingAuthorizeFailedEvent
import android.util.Log
import androidx.lifecycle.viewModelScope
import fueling.command.FuelingCommand
import fueling.status.FuelingStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.feature.fueling.data.model.FuelingState

class FuelingStatusCollector(private val viewModel: FuelingViewModel) : FlowCollector<FuelingStatus> {

    override suspend fun emit(value: FuelingStatus) {
        handleStatus(value)
    }

    private suspend fun handleStatus(status: FuelingStatus) {
        viewModel.mutableUiState.update { it.copy(
            dispenserId = status.dispenserId,
            siteId = status.stationId
        ) }
        Log.d(FuelingViewModel.TAG, "Fueling Status: $status")
        when (status.fuelingState) {
            // Launched in viewModelScope rather than run inline, so emit returns and the poller
            // keeps delivering statuses.
            FuelingState.DISPENSER_AUTHORIZED -> viewModel.viewModelScope.launch { TimeoutCoroutine(viewModel).run() }
            FuelingState.PAYMENT_AUTHORIZED -> {
                // A failed authorization ends the session. Reset is emitted before polling is
                // cancelled, because this collector runs inside pollingJob and cancelling it first
                // could abort the suspending emit.
                if (!viewModel.fuelingService.isSuccessful(viewModel.fuelingProcessId)) {
                    viewModel.eventTracker.sendEvent(
                        FuelingAuthorizeFailedEvent(
                            status.dispenserId,
                            status.stationId,
                            status.stationName
                        )
                    )
                    viewModel.refreshStatusAsync()
                    viewModel.commandChannel.emit(FuelingCommand.Reset)
                    viewModel.pollingJob?.cancel()
                    // Cleared so a later cancel through the safe call is skipped.
                    viewModel.pollingJob = null
                }
                // The fueling state itself is not updated in this case
                return
            }
            FuelingState.PAYMENT_CAPTURED -> {
                viewModel.refreshStatusAsync()
                viewModel.countDownTimer?.cancel()
                viewModel.pollingJob?.cancel()
                viewModel.pollingJob = null
            }
            FuelingState.PAYMENT_CANCELED -> {
                viewModel.countDownTimer?.cancel()
            }
            FuelingState.AWAITING_PAYMENT_CANCELLATION -> {
                viewModel.pollingJob?.cancel()
                viewModel.pollingJob = null
            }

            else -> {
                return
            }
        }
        // Reached only for DISPENSER_AUTHORIZED, PAYMENT_CAPTURED, PAYMENT_CANCELED and
        // AWAITING_PAYMENT_CANCELLATION.
        viewModel.setFuelingState(status.fuelingState)
    }
}
