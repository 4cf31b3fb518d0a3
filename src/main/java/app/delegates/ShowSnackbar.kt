/*
 * Builds a suspend block that, when run in a coroutine, shows a snackbar through the controller's
 * holder. Error messages always get Indefinite duration.
 */
package app.delegates

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import se.st1.st1mobility.R

fun SnackbarController.showSnackbar(
    messageType: MessageType = MessageType.DEFAULT,
    duration: SnackbarDuration,
    message: String
): suspend CoroutineScope.() -> Unit {
    return snackbar@{
        // With no holder the block returns at once and nothing is shown.
        val snackbarHolder = snackbarHolder ?: return@snackbar

        // Error messages get a dismiss label and stay until dismissed.
        val dismissText = if (messageType == MessageType.ERROR) {
            // With no context the label is null, so the error snackbar shows no action button.
            context?.getString(R.string.error_dismiss_button_text)
        } else null

        // The duration argument only applies to DEFAULT; ERROR overrides it.
        val snackbarDuration = when (messageType) {
            MessageType.DEFAULT -> duration
            MessageType.ERROR -> SnackbarDuration.Indefinite
        }

        snackbarHolder.showSnackbar(
            message = message,
            actionLabel = dismissText,
            withDismissAction = false,
            duration = snackbarDuration
        )
    }
}
