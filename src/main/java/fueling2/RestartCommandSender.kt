/*
 * Calls resetPumpState before emitting the Restart UI event on the event channel.
 */
package fueling2

import fueling.command.UiEvent

class RestartCommandSender(private val viewModel: FuelingPumpViewModel) {
    suspend fun run() {
        viewModel.resetPumpState()
        viewModel.eventChannel.emit(UiEvent.Restart)
    }
}
