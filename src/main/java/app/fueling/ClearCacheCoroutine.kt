/*
 * Runs as a suspend block in a coroutine scope: it expands the bottom sheet when a dispenser is
 * selected and hides it otherwise, then clears focus.
 */
package app.fueling

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import fueling2.FuelingPumpUiState

@OptIn(ExperimentalMaterial3Api::class)
class ClearCacheCoroutine(
	val status: FuelingPumpUiState,
	val batch: BottomSheetScaffoldState,
	val feed: FocusManager,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// expand and hide are suspend calls, so clearFocus runs only after the sheet call has
		// returned.
		if (status.selectedDispenser != null) batch.bottomSheetState.expand() else batch.bottomSheetState.hide()
        feed.clearFocus()
	}
}
