/*
 * Wraps a callback so that invoking it also reports an analytics event to the EventForwarder, with
 * index choosing the event. Indices 0 to 8 map to fixed names, with 3 and 5 both sending
 * home_view_offers, and any other value, negatives included, falls to profile_support. Every
 * branch except 7 forwards the event before running the action.
 */
package app.tracking

import analytics.Click
import analytics.NotificationClickEvent
import app.delegates.EventForwarder

/** Runs [action] and forwards the click event selected by [index]. */
class TrackedAction(
    private val tracker: EventForwarder,
    private val action: () -> Unit,
    private val index: Int,
) : () -> Unit {

    /**
     * Takes its arguments in the opposite order and fixes index 7, the notification center's
     * mark-all-read case, the only branch that sends a NotificationClickEvent rather than a Click.
     */
    constructor(action: () -> Unit, tracker: EventForwarder) : this(tracker, action, 7)

    override fun invoke() {
        when (index) {
            0 -> {
                tracker.forward(Click("login_continue_with_google"))
                action.invoke()
            }
            1 -> {
                tracker.forward(Click("carwash_product_view_read_more"))
                action.invoke()
            }
            2 -> {
                tracker.forward(Click("home_view_carwash"))
                action.invoke()
            }
            3 -> {
                tracker.forward(Click("home_view_offers"))
                action.invoke()
            }
            4 -> {
                tracker.forward(Click("home_view_refuel"))
                action.invoke()
            }
            5 -> {
                tracker.forward(Click("home_view_offers"))
                action.invoke()
            }
            6 -> {
                tracker.forward(Click("home_view_foods"))
                action.invoke()
            }
            7 -> {
                // The action runs before the event is forwarded here.
                action.invoke()
                tracker.forward(NotificationClickEvent("notification_center_mark_all_message_as_read", null))
            }
            8 -> {
                tracker.forward(Click("profile_settings"))
                action.invoke()
            }
            else -> {
                tracker.forward(Click("profile_support"))
                action.invoke()
            }
        }
    }
}
