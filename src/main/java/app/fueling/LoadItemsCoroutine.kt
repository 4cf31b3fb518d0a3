/*
 * Runs as a suspend block that collects the shared flow ctx with a single ScreenEventCollector,
 * built from the snackbar controller, the context, both callbacks and the code 1.
 */
package app.fueling

import android.content.Context
import collectors.ScreenEventCollector
import app.delegates.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class LoadItemsCoroutine(
	val ctx: SharedFlow<Any?>,
	val schedule: SnackbarController,
	val contextApice: Context,
	val locId: () -> Unit,
	val nextIndex: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val f = ScreenEventCollector(
			schedule,
			contextApice,
			locId,
			nextIndex,
			1,
		)
		// A SharedFlow collect does not return normally, so this block runs until its scope is
		// cancelled.
		ctx.collect(f)
	}
}
