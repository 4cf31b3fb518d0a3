package app.fueling2

import analytics.BottomNavigation
import app.delegates.EventForwarder

class ItemClickAction(
    private val eventHandler: EventForwarder,
    private val item: NavItem,
    private val selected: Boolean,
    private val onSelect: (NavItem) -> Unit
) : () -> Unit {

    // Reports the click, then selects the item unless it already is selected
    override fun invoke() {
        // The analytics event is sent on every click, even for the already selected item.
        val event = BottomNavigation(item.name)
        eventHandler.forward(event)
        if (!selected) {
            onSelect.invoke(item)
        }
    }
}
