package app.startup2

import se.st1.st1mobility.MainActivity

/**
 * The activity's close action, handed to the status gate (kind 0) and to the app's content (kind 1):
 * both finish the activity.
 */
class ActivityStartLambda(
    val activity: MainActivity,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
