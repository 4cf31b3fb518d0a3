/*
 * Runs as a suspend block that collects the shared flow ctx with one FuelingErrorHandler. That
 * handler receives the permission state, the action trigger, the callback, the mutable state, the
 * snackbar controller and the context.
 */
package app.fueling

import androidx.compose.runtime.MutableState
import android.content.Context
import app.delegates.ActionTrigger
import app.delegates.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * The opt-in is required because MultiplePermissionsState belongs to accompanist's experimental
 * permissions API.
 */
@OptIn(ExperimentalPermissionsApi::class)
class RefreshCoroutine(
	val ctx: SharedFlow<Any?>,
	val telemetry: MultiplePermissionsState,
	val score: ActionTrigger,
	val explicitPhone: () -> Unit,
	val req: MutableState<*>,
	val code: SnackbarController,
	val headers: Context,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val action = FuelingErrorHandler(
			telemetry,
			score,
			explicitPhone,
			req,
			code,
			headers,
		)
		// This suspends until the scope is cancelled, and each launch builds a fresh
		// FuelingErrorHandler for every emitted event.
		ctx.collect(action)
	}
}
