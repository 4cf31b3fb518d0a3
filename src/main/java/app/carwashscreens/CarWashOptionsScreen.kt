package app.carwashscreens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.AppDialog
import app.ui.components.PrimaryButton
import app.ui.theme.AppTheme
import fueling.command.FuelingCommand
import fueling2.CardLookupCoroutine
import fueling2.FuelingViewModel
import fueling2.copy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.R
import se.st1.st1mobility.feature.fueling.data.model.FuelingState

/**
 * The progress of a fueling (fueling_progress/{fuelingProcessId}/{fuelingState}), despite the name
 * the navigation code imports: station, pump, the state the polling of FuelingViewModel reports
 * and the time left to start. A fueling whose payment is captured opens its delivery note
 * (onDeliveryNoteNavigation gets the fuelingProcessId); a Reset command, or closing a cancelled
 * fueling, leaves the fueling (onFuelingCancelled). Until the fueling has started it can be
 * cancelled after a confirmation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarWashOptionsScreen(
    modifier: Modifier = Modifier,
    viewModel: FuelingViewModel = hiltViewModel(),
    onDeliveryNoteNavigation: (Any?) -> Unit,
    onFuelingCancelled: () -> Unit,
    onBackNavigation: () -> Unit,
) {
    val uiState = viewModel.uiState.collectAsState().value
    val scope = rememberCoroutineScope()
    LaunchedEffect(uiState.fuelingState) {
        if (uiState.fuelingState == FuelingState.PAYMENT_CAPTURED) onDeliveryNoteNavigation(uiState.fuelingProcessId)
    }
    LaunchedEffect(viewModel) {
        viewModel.commandFlow.collect { command -> if (command == FuelingCommand.Reset) onFuelingCancelled() }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.station_action_refuel), style = AppTheme.typography.h5) },
                navigationIcon = {
                    IconButton(onClick = onBackNavigation) {
                        Icon(painter = painterResource(R.drawable.ic_wv_back), contentDescription = "")
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(AppTheme.dimensions.paddingRegular)
        ) {
            Text(text = uiState.stationName ?: "", style = AppTheme.typography.h5)
            val pumpNumber: String? = uiState.pumpNumber
            if (!pumpNumber.isNullOrEmpty()) {
                Text(text = stringResource(R.string.fueling_progress_pump, pumpNumber), style = AppTheme.typography.body16)
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
            when (uiState.fuelingState) {
                FuelingState.PAYMENT_REGISTERED, FuelingState.DISPENSER_AUTHORIZED -> {
                    val authorized = uiState.fuelingState == FuelingState.DISPENSER_AUTHORIZED
                    Text(
                        text = stringResource(if (authorized) R.string.fueling_progress_authorized else R.string.fueling_loading),
                        style = AppTheme.typography.body16,
                    )
                    uiState.time?.let { Text(text = it, style = AppTheme.typography.h5) }
                    if (!authorized) CircularProgressIndicator(modifier = Modifier.padding(AppTheme.dimensions.paddingRegular))
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
                    PrimaryButton(
                        text = stringResource(R.string.dialog_cancel),
                        onClick = { viewModel.mutableUiState.update { it.copy(showCancelDialog = true) } },
                        outlined = true,
                        testTag = "fueling_cancel",
                    )
                }
                FuelingState.PAYMENT_CANCELED, FuelingState.AWAITING_PAYMENT_CANCELLATION -> {
                    Text(text = stringResource(R.string.payment_canceled), style = AppTheme.typography.h5)
                    Text(text = stringResource(R.string.payment_canceled_message), style = AppTheme.typography.body16)
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
                    PrimaryButton(
                        text = stringResource(R.string.dialog_ok),
                        onClick = onFuelingCancelled,
                        testTag = "fueling_cancelled_close",
                    )
                }
                FuelingState.PAYMENT_CAPTURED -> {
                    Text(text = stringResource(R.string.delivery_note_completed), style = AppTheme.typography.h5)
                }
                else -> {
                    Text(text = stringResource(R.string.fueling_loading), style = AppTheme.typography.body16)
                    CircularProgressIndicator(modifier = Modifier.padding(AppTheme.dimensions.paddingRegular))
                }
            }
        }
    }
    if (uiState.showCancelDialog) {
        AppDialog(
            message = stringResource(R.string.cancel_confirmation_title),
            onCancel = { viewModel.mutableUiState.update { it.copy(showCancelDialog = false) } },
            onConfirm = {
                viewModel.mutableUiState.update { it.copy(cancelling = true) }
                scope.launch {
                    // The polled status then reports the cancellation.
                    CardLookupCoroutine(viewModel).run()
                    viewModel.mutableUiState.update { it.copy(cancelling = false, showCancelDialog = false) }
                }
            },
            enabled = uiState.cancelling,
        )
    }
}
