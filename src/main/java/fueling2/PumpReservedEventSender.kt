/*
 * Signals a pump reservation twice: a PumpReserved UI event to the screen, then a pump_reserved
 * analytics event.
 */
package fueling2

import analytics.FuelingStruggleEvent
import fueling.command.UiEvent

class PumpReservedEventSender(private val viewModel: FuelingPumpViewModel) {
    suspend fun run() {
        viewModel.eventChannel.emit(UiEvent.PumpReserved)
        viewModel.paymentAnalytics.sendEvent(
            FuelingStruggleEvent(
                "pump_reserved"
            )
        )
    }
}
