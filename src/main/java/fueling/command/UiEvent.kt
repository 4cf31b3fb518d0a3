package fueling.command

/**
 * One-off events the pump screen receives from FuelingPumpViewModel.
 */
sealed class UiEvent {
    data object Reset : UiEvent()
    data object Restart : UiEvent()
    data object PumpReserved : UiEvent()
}
