/*
 * Emits a Reset UI event on the pump view model's channel.
 */
package fueling2

import fueling.command.UiEvent

class ResetCommandSender(private val viewModel: FuelingPumpViewModel) {
    suspend fun run() {
        viewModel.eventChannel.emit(UiEvent.Reset)
    }
}
