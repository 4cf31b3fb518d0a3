package app.startup2

import se.st1.st1mobility.MainActivity

/**
 * Two actions of the activity in one class, picked by kind: kind 0, handed to the status gate,
 * closes the app; kind 1, handed to the app's content for the notifications screen, counts the
 * unread inbox messages again.
 */
class ActivityStartLambda(
    val activity: MainActivity,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            else -> activity.viewModel.loadUnreadMessages()
        }
    }
}
