/*
 * Runs as a suspend block that gives a long-press haptic when the delivery note state is not
 * loading. It then hands every value emitted by cache to one ErrorMessageHandler, built from the
 * snackbar controller, the context and the callback.
 */
package app.fueling

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.delegates.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import fueling2.FuelingDeliveryNoteUiState

class InitializeCoroutine(
	val ctx: FuelingDeliveryNoteUiState,
	val getCapacity: HapticFeedback,
	val cache: SharedFlow<Any?>,
	val proof: SnackbarController,
	val decorator: Context,
	val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The loading flag is read only once, at launch, from the state object this block was
		// constructed with.
		if (!ctx.loading) {
			getCapacity.performHapticFeedback(HapticFeedbackType.LongPress)
		}
		val n2 = ErrorMessageHandler(
			proof,
			decorator,
			callback,
			0,
		)
		// Collecting a shared flow never completes normally.
		cache.collect(n2)
	}
}
