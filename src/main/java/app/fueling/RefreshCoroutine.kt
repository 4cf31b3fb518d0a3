package app.fueling

import M.j0_2
import android.content.Context
import app.delegates.ActionTrigger
import app.delegates.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import telemetry.Telemetry

class RefreshCoroutine(
	val ctx: SharedFlow<Any?>,
	val telemetry: Telemetry,
	val score: ActionTrigger,
	val explicitPhone: () -> Unit,
	val req: j0_2,
	val code: SnackbarController,
	val headers: Context,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val action = RefreshEventCollector(
			telemetry,
			score,
			explicitPhone,
			req,
			code,
			headers,
		)
		// This suspends until the scope is cancelled, and each launch builds a fresh
		// RefreshEventCollector for every emitted event.
		ctx.collect(action)
	}
}
