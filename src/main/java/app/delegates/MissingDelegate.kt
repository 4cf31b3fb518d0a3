/*
 * Each constant is a callable that throws an IllegalStateException with its message, and it fits
 * any parameter typed () -> Nothing or () -> Unit.
 */
package app.delegates

enum class MissingDelegate(private val message: String) : () -> Nothing {
    ANALYTICS_DELEGATE("No Analytics Delegate"),
    LOCATION_DIALOG_DELEGATE("No Location Dialog Delegate"),
    SNACKBAR_DELEGATE("No Snackbar Delegate");

    override fun invoke(): Nothing {
        error(message)
    }
}
