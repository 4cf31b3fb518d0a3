package fueling.command

/**
 * One-off commands the fueling progress screen receives from FuelingViewModel.
 */
sealed class FuelingCommand {
    /** The fueling could not go on; the screen starts over. */
    data object Reset : FuelingCommand()
}
