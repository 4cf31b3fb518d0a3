/*
 * Lays out a full-size, centered column and chooses its body from the dispensers resource: a retry
 * button on failure, a header plus tabs on success, and a list header for any other state. The
 * retry and select actions both send their events to snapshot.
 */
package app.fueling

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import callbacks.createRetryCallback
import dispensers.ListHeader
import dispensers.TabsContent
import errors.ConfirmButton
import headers.ContentHeader
import lambdas.EventLambda
import se.st1.st1mobility.core.data.model.Resource
import app.ui.theme.LocalDimensions
import fueling2.FuelingPumpUiState

@Composable
fun ResourceListContent(
	layout: Modifier,
	status: FuelingPumpUiState,
	snapshot: (Any) -> Unit,
	paddingValues: PaddingValues,
) {
	// The scaffold's paddingValues are applied first, and the screen's horizontal padding is then
	// added inside them.
	Column(
        modifier = layout
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = LocalDimensions.current.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (val ts = status.dispensers) {
            is Resource.Failure -> {
                // remember keyed on snapshot keeps the same callback across recompositions and
                // rebuilds it only when snapshot changes.
                val onRetry = remember(snapshot) { createRetryCallback(8, snapshot) }
                ConfirmButton(onRetry)
            }
            is Resource.Success -> {
                ContentHeader()
                // This is remembered the same way as the retry callback, so TabsContent receives a
                // stable onEvent. selectedDispenser is passed as is, even when it is null.
                val onSelect = remember(snapshot) { EventLambda(18, snapshot) }
                TabsContent(
                    binding = ts.data as List<*>,
                    onEvent = onSelect,
                    state = status.selectedDispenser
                )
            }
            else -> ListHeader()
        }
    }
}
