package app.fueling

import K.n0_2
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import fueling2.FuelingPumpUiState

class ClearCacheCoroutine(
	val status: FuelingPumpUiState,
	val batch: n0_2,
	val feed: FocusManager,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The selection is read once at launch, and focus is cleared after either branch.
		if (status.selectedDispenser != null) batch.a.b() else batch.a.d()
        feed.clearFocus()
	}
}
