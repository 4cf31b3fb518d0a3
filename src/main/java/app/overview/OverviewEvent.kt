package app.overview

/** What the overview content reports. */
sealed interface OverviewEvent {
    data class ItemClicked(val item: String) : OverviewEvent

    /** Load the resource again after a failure. */
    object Retry : OverviewEvent

    object Refresh : OverviewEvent

    data class SheetItemSelected(val item: String) : OverviewEvent
}
