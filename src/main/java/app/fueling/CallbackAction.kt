/*
 * Acts as a no-argument callback that sends one event built from entry to shape: a LaunchRequest
 * when block is 0, and a LauncherEvent for any other value.
 */
package app.fueling

import app.dispatch2.l_2
import commonevents.LauncherEvent
import events.LaunchRequest

class CallbackAction(
	val shape: (Any) -> Unit,
	val entry: l_2,
	val block: Int,
) : () -> Unit {

	override fun invoke() {
		invoke2()
	}

	fun invoke2() {
		when (block) {
			0 -> shape(LaunchRequest(entry))
			1 -> shape(LauncherEvent(entry))
			else -> shape(LauncherEvent(entry))
		}
	}
}
