/*
 * Holds the three destinations of the fueling graph and how they move between each other.
 * FuelingScreen picks one by kind and gives it a view model scoped to its back stack entry. Each
 * screen collects its view model's state flow into Compose state and draws from it. The pump
 * screen starts polling on lifecycle events, reads a chosen card from the entry's saved state, and
 * runs the card process through an activity result launcher. A paid fueling opens the progress
 * screen with PAYMENT_REGISTERED, and a captured payment opens the delivery note; closing either
 * of those pops the whole fueling graph.
 */
package app.fuel

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.events.CardSelected
import app.events.ScreenHidden
import app.events.ScreenShown
import app.fueling.FuelingCaptureAction
import app.fueling.InAppReviewAction
import app.fueling.LifecycleEventAction
import app.fueling.PaymentCardSelectAction
import app.ui.layout.callComposable
import app.fueling.usecase.CancelFueling
import eu.quamera.pia.card.CardAddFailure
import eu.quamera.pia.card.CardAddSuccess
import eu.quamera.pia.card.CardAddedResult
import eu.quamera.pia.card.CardProcessActivityResultContract
import events.FailureEvent
import events.UnavailableEvent
import fueling.command.FuelingCommand
import fueling.command.UiEvent
import fueling2.CardLookupCoroutine
import fueling2.FuelingDeliveryNoteViewModel
import fueling2.FuelingPumpViewModel
import fueling2.FuelingViewModel
import fueling2.ReservedAmountUpdater
import fueling2.StartFuelingCoroutine
import fueling2.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.feature.fueling.data.model.FuelingState
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * The destinations of the fueling graph, chosen by kind: 0 the pumps of a station, 1 the progress
 * of a fueling, 2 its delivery note. Each takes its view model from the back stack entry.
 */
class FuelingScreen(
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val kind: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * callComposable runs the chosen screen inside the caller's composition with its changed
     * flags, and hiltViewModel(entry) ties each view model to this destination's entry so it lives
     * as long as that entry.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            when (kind) {
                // The card list is opened as a separate route; the card picked there comes back
                // through entry.savedStateHandle, which FuelingPumpScreen reads under the key
                // payment_card.
                0 -> FuelingPumpScreen(hiltViewModel(entry), entry.savedStateHandle, onBack, { navController.navigate("payment_list_external_route") }) { fuelingProcessId ->
                    // The payment is registered once the card process is through.
                    navController.navigate("fueling_progress/$fuelingProcessId/${FuelingState.PAYMENT_REGISTERED.getState()}")
                }
                // Closing pops up to and including fueling_graph/{stationId} without saving state,
                // so the pumps, progress and note all leave the back stack together.
                1 -> FuelingProgressScreen(
                    hiltViewModel(entry),
                    { fuelingProcessId -> navController.navigate("fueling_delivery_note/$fuelingProcessId") },
                    { navController.popBackStack("fueling_graph/{stationId}", true, false) }
                )
                else -> DeliveryNoteScreen(hiltViewModel(entry)) {
                    navController.popBackStack("fueling_graph/{stationId}", true, false)
                }
            }
        }
    }
}

/**
 * The pumps of the station (polled while shown), the reserved amount, the payment card (its row
 * opens the card list, onChooseCard) and the start of a fueling; onPaid gets the fueling process
 * once the card process has ended.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FuelingPumpScreen(viewModel: FuelingPumpViewModel, savedState: SavedStateHandle, onBack: () -> Unit, onChooseCard: () -> Unit, onPaid: (String) -> Unit) {
    val state by viewModel.uiStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // Holds the one line of feedback at the bottom of the screen; the launcher and the event flow
    // both overwrite it, and null shows nothing.
    var message by remember { mutableStateOf<String?>(null) }
    val launcher = rememberLauncherForActivityResult(CardProcessActivityResultContract()) { result ->
        // Only a completed card process pays the fueling; leaving it or a failure cancels the
        // registered fueling, so the pump is free again, and keeps the pumps shown.
        if (result is CardAddedResult) onPaid(viewModel.uiStateFlow.value.fuelingProcessId)
        else if (result is CardAddSuccess || result is CardAddFailure) {
            // Only a failure sets a message; a CardAddSuccess cancels without one, and any other
            // result type does nothing.
            if (result is CardAddFailure) message = "Payment failed"
            // The process id is read when the result arrives rather than captured earlier, so it
            // is the id the view model holds at that moment.
            val remote = viewModel.stationRepository.fuelingRepository
            val fuelingProcessId = viewModel.uiStateFlow.value.fuelingProcessId
            // The cancel runs on the repository's dispatcher inside the composition scope, so it
            // is cancelled if the screen leaves the composition first.
            scope.launch { withContext(remote.dispatcher) { CancelFueling(fuelingProcessId, remote)() } }
        }
    }
    // The pumps are polled while the screen is in the foreground.
    val onAction: (Any?) -> Unit = { action ->
        when (action) {
            ScreenShown -> viewModel.startPumpPolling()
            ScreenHidden -> viewModel.cancelPumpPolling()
            is CardSelected -> viewModel.uiState.update { it.copy(selectedPayment = action.card) }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner and the view model, so the observer is moved whenever either
    // changes and is never registered twice.
    DisposableEffect(lifecycleOwner, viewModel) {
        // Each lifecycle event is handed to LifecycleEventAction in a new coroutine, so onAction
        // runs after the callback returns rather than inside it.
        val observer = LifecycleEventObserver { _, event ->
            scope.launch(block = LifecycleEventAction(event, onAction, null) as suspend CoroutineScope.() -> Unit)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Stopping the polling here keeps it from running after the screen is disposed, even
            // if no ScreenHidden was delivered.
            viewModel.cancelPumpPolling()
        }
    }
    // A card chosen on the card list comes back in the entry's saved state.
    val chosenCard by savedState.getStateFlow<PaymentCard?>("payment_card", null).collectAsState()
    // Restarts on every new chosenCard, including the initial null, and hands it to onAction
    // through PaymentCardSelectAction.
    LaunchedEffect(chosenCard) {
        launch(block = PaymentCardSelectAction(chosenCard, onAction, null) as suspend CoroutineScope.() -> Unit)
    }
    LaunchedEffect(viewModel) {
        // For example, a FailureEvent with code 42 shows "Fueling could not start (42)" and one
        // without a code shows no suffix; any event not listed clears the message.
        viewModel.eventFlow.collect { event ->
            message = when (event) {
                is FailureEvent -> "Fueling could not start" + (event.code?.let { " ($it)" } ?: "")
                UnavailableEvent -> "Location not available"
                UiEvent.Reset -> "Choose a payment card"
                UiEvent.Restart -> "Choose a pump"
                UiEvent.PumpReserved -> "The pump is reserved"
                else -> null
            }
        }
    }
    // Padding is applied after verticalScroll, so it pads the scrolled content rather than the
    // viewport.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("FuelingPumpScreen")) {
        TextButton(onClick = onBack) { Text("Back") }
        Text(state.stationName)
        Text(state.stationAddress)
        // Success lists the pumps, Failure offers a retry, and every other Resource case shows a
        // spinner.
        when (val dispensers = state.dispensers) {
            is Resource.Success -> (dispensers.data as List<DispenserResponse>).forEach { dispenser ->
                val selectDispenser = { viewModel.uiState.update { it.copy(selectedDispenser = dispenser) } }
                Row(Modifier.fillMaxWidth().clickable(onClick = selectDispenser), verticalAlignment = Alignment.CenterVertically) {
                    // Selection is compared by id, so a pump stays selected when polling delivers
                    // a new object with the same id.
                    RadioButton(selected = state.selectedDispenser?.id == dispenser.id, onClick = selectDispenser)
                    Column {
                        Text("Pump ${dispenser.id} (${dispenser.status.value})")
                        // Only grades available for purchase are named, joined with ", "; a pump
                        // with none shows an empty line.
                        Text(dispenser.grades.filter { it.availableForPurchase }.joinToString { it.name })
                    }
                }
            }
            is Resource.Failure -> {
                Text("The pumps could not be loaded")
                // Retry only restarts the polling, which is what refills the dispensers.
                Button(onClick = { viewModel.startPumpPolling() }) { Text("Retry") }
            }
            else -> CircularProgressIndicator(Modifier.padding(16.dp))
        }
        // The field shows state.reservedAmount, so what appears is whatever ReservedAmountUpdater
        // stores, not the raw keystroke.
        OutlinedTextField(
            value = state.reservedAmount,
            onValueChange = { amount ->
                scope.launch(block = ReservedAmountUpdater(viewModel, amount, null) as suspend CoroutineScope.() -> Unit)
            },
            label = { Text("Amount (kr)") },
            modifier = Modifier.testTag("reservedAmount")
        )
        // The check against true shows the error only for true; false and null both hide it.
        if (state.showReservedAmountError == true) Text("Enter an amount above zero")
        // The card's name is preferred, its masked number is the fallback, and "none" is shown
        // when no card is selected.
        Text("Card: " + (state.selectedPayment?.let { it.paymentCardName ?: it.maskedPan } ?: "none"),
            Modifier.fillMaxWidth().clickable(onClick = onChooseCard).padding(vertical = 8.dp).testTag("FuelingPaymentCard"))
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        // Disabled while loading, so a start already in flight can't be started a second time from
        // the button.
        Button(
            onClick = { scope.launch { StartFuelingCoroutine(viewModel, launcher).run() } },
            enabled = !state.loading
        ) { Text("Start fueling") }
        message?.let { Text(it) }
    }
}

/**
 * The progress of a fueling as the polled status gives it; a captured payment opens the delivery
 * note, and a fueling that has not started yet can be cancelled.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FuelingProgressScreen(viewModel: FuelingViewModel, onDeliveryNote: (String) -> Unit, onClose: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val hapticFeedback = LocalHapticFeedback.current
    // Each new state is felt; a captured payment opens the delivery note.
    LaunchedEffect(state.fuelingState) {
        // The state is captured when the effect starts, and the effect is keyed on fuelingState
        // alone, so changes to other fields don't relaunch it.
        launch(block = FuelingCaptureAction(hapticFeedback, state, onDeliveryNote, null) as suspend CoroutineScope.() -> Unit)
    }
    LaunchedEffect(viewModel) {
        // Only a Reset command closes the screen; every other command is ignored here.
        viewModel.commandFlow.collect { command -> if (command == FuelingCommand.Reset) onClose() }
    }
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("FuelingProgressScreen")) {
        Text(state.stationName)
        // The dispenser id is shown when present, otherwise the pump number.
        Text("Pump " + (state.dispenserId ?: state.pumpNumber))
        Text("Fueling: " + state.fuelingState.getState())
        state.time?.let { Text(it) }
        when (state.fuelingState) {
            // The cancel button is offered only in these two states, before fuel is dispensed.
            FuelingState.PAYMENT_REGISTERED, FuelingState.DISPENSER_AUTHORIZED ->
                Button(onClick = { scope.launch { CardLookupCoroutine(viewModel).run() } }) { Text("Cancel fueling") }
            FuelingState.PAYMENT_CANCELED -> {
                Text("The fueling was cancelled")
                Button(onClick = onClose) { Text("Close") }
            }
            else -> {}
        }
    }
}

/**
 * The delivery note of a finished fueling: fuel, volume, price and amount; asks for a review when
 * the note's counter says so.
 */
@SuppressLint("DefaultLocale")
@Suppress("UNCHECKED_CAST")
@Composable
fun DeliveryNoteScreen(viewModel: FuelingDeliveryNoteViewModel, onClose: () -> Unit) {
    val state by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    // Keyed on loading, so InAppReviewAction runs once loading turns false, or at once if the note
    // was already loaded on first composition.
    LaunchedEffect(state.loading) {
        if (!state.loading) launch(block = InAppReviewAction(state, context, null) as suspend CoroutineScope.() -> Unit)
    }
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("DeliveryNoteScreen")) {
        if (state.loading) {
            CircularProgressIndicator(Modifier.padding(16.dp))
            // Returning from the Column lambda leaves only the spinner in it until loading ends.
            return@Column
        }
        Text(state.stationName)
        Text(state.stationAddress)
        Text(state.dateAndTime)
        state.fuelType?.let { Text(it) }
        // Formatted in the default locale with two decimals; 42.5 shows as "Volume: 42.50 l", with
        // a decimal comma in locales that use one.
        state.fuelQuantity?.let { Text(String.format("Volume: %.2f l", it)) }
        state.pricePerLitre?.let { Text(String.format("Price: %.2f kr/l", it)) }
        // Unlike the optional fields above, the total is always shown.
        Text(String.format("Amount: %.2f kr", state.totalPrice))
        Text("Status: " + state.status.name)
        Button(onClick = onClose) { Text("Close") }
    }
}
