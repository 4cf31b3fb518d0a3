/*
 * Handles start fueling in one suspend call where each check can return early: amount, location,
 * payment method, dispenser, then the initialize request. Pump polling is cancelled once the
 * location check passes and restarted only if initialization fails.
 */
package fueling2

import analytics.Click
import analytics.FuelingConnectionFailedEvent
import analytics.FuelingStruggleEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import eu.quamera.pia.card.CardProcessLauncherInput
import events.FailureEvent
import events.UnavailableEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import prefs.Preferences
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeResponse

/**
 * Validates the reserved amount, initializes fueling at the selected dispenser
 * and then starts the payment for it.
 */
class StartFuelingCoroutine(private val viewModel: FuelingPumpViewModel, private val request: ActivityResultLauncher<CardProcessLauncherInput>) {

    suspend fun run() {

        val analyticsTracker = viewModel.analyticsTracker
        val state = viewModel.uiState

        // The submitted flag is set before validation, and its new value goes to
        // saveReservedAmount. Any result other than true shows the reserved amount error and
        // stops.
        state.update { it.copy(isMaxPaymentAmountSubmitted = true) }
        if (Preferences.saveReservedAmount(state.value.reservedAmount, state.value.isMaxPaymentAmountSubmitted) != true) {
            state.update { it.copy(showReservedAmountError = true) }; return
        }
        // The initialize request carries the device position, so without one the fueling cannot
        // start. Stops before the pump polling ends, so no start click or struggle event is sent.
        if (viewModel.stationRepository.stationApi.lastLocation() == null) {
            viewModel.eventChannel.emit(UnavailableEvent); return
        }
        viewModel.cancelPumpPolling()
        analyticsTracker.sendEvent(Click("payment_selection_view_start_fueling"))
        // A missing payment method or dispenser launches a reset or restart command in
        // viewModelScope without waiting for it. The no_payment_method event is sent only for a
        // missing payment.
        if (state.value.selectedPayment == null) {
            analyticsTracker.sendEvent(FuelingStruggleEvent("no_payment_method"))
            viewModel.viewModelScope.launch { ResetCommandSender(viewModel).run() }
            return
        }
        val dispenser = state.value.selectedDispenser
        if (dispenser == null) {
            viewModel.viewModelScope.launch { RestartCommandSender(viewModel).run() }
            return
        }
        state.update { it.copy(loading = true) }

        val payment = state.value.selectedPayment!!
        val selectedDispenser = state.value.selectedDispenser!!
        val resource = viewModel.stationRepository.initializeFueling(payment, viewModel.stationId, selectedDispenser.id, state.value.reservedAmount.toInt())
        // On failure, polling is started again before FailureEvent carries the resource's code.
        if (resource is Resource.Failure) {
            val failedDispenser = viewModel.uiState.value.selectedDispenser!!
            analyticsTracker.sendEvent(
                FuelingConnectionFailedEvent(failedDispenser.id, viewModel.stationId, viewModel.uiState.value.stationName)
            )
            viewModel.startPumpPolling()
            viewModel.eventChannel.emit(FailureEvent(resource.code))
            return
        }
        // A result that is neither Failure nor Success, or a Success without data, ends here with
        // loading still true and polling stopped.
        if (resource !is Resource.Success) return
        val response: FuelingInitializeResponse = resource.data ?: return

        // The process id is stored first; startRefueling then gets the transaction id as processId
        // and the redirect URL as orderRef.
        state.update { it.copy(fuelingProcessId = response.fuelingProcessId) }
        viewModel.reservationRepository.startRefueling(
            context = request,
            processId = response.transactionId,
            orderRef = response.redirectUrl,
            paymentCard = state.value.selectedPayment!!,
            stationId = viewModel.stationId,
            fuelLevelDecimal = state.value.reservedAmount.toInt(),
        )
        viewModel.clearReservedAmountError()
    }
}
