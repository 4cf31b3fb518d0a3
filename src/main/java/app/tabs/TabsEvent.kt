package app.tabs

/** What the tabs content reports. */
sealed interface TabsEvent {
    /** The pager shows page (also sent for the starting page). */
    data class PageChanged(val page: Int) : TabsEvent
}
