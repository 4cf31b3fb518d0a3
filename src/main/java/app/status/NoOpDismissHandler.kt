package app.status

import androidx.activity.result.ActivityResult

/** Ignores the result of the app update flow. */
object NoOpDismissHandler : (ActivityResult) -> Unit {
    /**
     * Success, cancellation and failure of the update flow are all handled the same way: nothing
     * happens.
     */
    override fun invoke(result: ActivityResult) {
        // NOP
    }
}
