/*
 * Holds one fueling session's UI state and drives it from a status poller. Construction reads the
 * process ID and initial state from SavedStateHandle. It then starts an expiry check and a polling
 * job whose distinct statuses go to FuelingStatusCollector. That collector and the helper
 * coroutines change mutableUiState, countDownTimer and pollingJob directly.
 */
package fueling2

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.CoreHolder
import app.fueling.usecase.FuelingDataSource
import fueling.CheckResultUseCase
import fueling.command.FuelingCommand
import fueling.polling.FuelingStatusPoller
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.feature.fueling.data.model.FuelingState

class FuelingViewModel(
    savedStateHandle: SavedStateHandle,
    val fuelingService: CheckResultUseCase,
    val paymentService: CheckResultUseCase,
    val fuelingSessionStore: FuelingDataSource,
    val fuelingStatusPoller: FuelingStatusPoller,
    val eventTracker: CoreHolder,
) : ViewModel() {
    /**
     * Throws IllegalStateException when the navigation argument is missing.
     */
    val fuelingProcessId: String = checkNotNull(savedStateHandle.get<String>("fuelingProcessId"))
    /**
     * The saved state name is matched case-insensitively against getState(). An unmatched name
     * falls back to PAYMENT_REGISTERED, but a missing key throws.
     */
    val mutableUiState = MutableStateFlow(
        FuelingProgressUiState(
            false,
            false,
            fuelingProcessId,
            false,
            "",
            "",
            null,
            checkNotNull(savedStateHandle.get<String>("fuelingState")).let { stateName ->
                FuelingState.entries.find { it.getState().equals(stateName, ignoreCase = true) }
            } ?: FuelingState.PAYMENT_REGISTERED,
            null,
            null
        )
    )
    val uiState = mutableUiState.asStateFlow()
    /**
     * Has no replay or buffer, so a command emitted with no collector is dropped, and emit
     * suspends until active collectors receive it.
     */
    val commandChannel = MutableSharedFlow<FuelingCommand>()
    val commandFlow = commandChannel.asSharedFlow()

    var countDownTimer: CountDownTimer? = null
    var pollingJob: Job? = null

    fun setFuelingState(newFuelingState: FuelingState) { mutableUiState.update { it.copy( fuelingState = newFuelingState ) } }

    fun refreshStatusAsync() {
        viewModelScope.launch { CardRefreshCoroutine(this@FuelingViewModel).run() }
    }

    companion object {
        val TAG: String = FuelingViewModel::class.simpleName ?: ""
    }

    init {
        viewModelScope.launch { ExpiryCheckCoroutine(this@FuelingViewModel).run() }
        // distinctUntilChanged keeps repeated identical polls from re-running the collector's side
        // effects, such as launching another timeout. flowOn moves only the polling upstream onto
        // the poller's dispatcher.
        pollingJob = viewModelScope.launch {
            fuelingStatusPoller.poll()
                .flowOn(fuelingStatusPoller.dispatcher)
                .distinctUntilChanged()
                .catch { ErrorHandler(this@FuelingViewModel, it) }
                .collect(FuelingStatusCollector(this@FuelingViewModel))
        }
    }
}
