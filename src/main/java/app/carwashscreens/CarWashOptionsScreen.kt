package app.carwashscreens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.fuel.FuelingProgressScreen
import fueling2.FuelingViewModel

/**
 * The progress of a fueling (fueling_progress/{fuelingProcessId}/{fuelingState}), despite the name
 * the navigation code imports: the fueling graph's progress screen. A fueling whose payment is
 * captured opens its delivery note (onDeliveryNoteNavigation gets the fuelingProcessId); closing a
 * cancelled fueling leaves it (onFuelingCancelled); back runs onBackNavigation.
 */
@Composable
fun CarWashOptionsScreen(
    modifier: Modifier = Modifier,
    viewModel: FuelingViewModel = hiltViewModel(),
    onDeliveryNoteNavigation: (Any?) -> Unit,
    onFuelingCancelled: () -> Unit,
    onBackNavigation: () -> Unit,
) {
    BackHandler(onBack = onBackNavigation)
    Box(modifier) {
        FuelingProgressScreen(viewModel, onDeliveryNoteNavigation, onFuelingCancelled)
    }
}
