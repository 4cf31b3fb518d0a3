package app.delegates

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Shows a short message to the user outside the snackbar host, as a toast. */
open class MessageHandler {
    open fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** The MessageHandler in effect; a toast-showing one unless another is provided. */
val LocalMessageHandler: ProvidableCompositionLocal<MessageHandler> = staticCompositionLocalOf { MessageHandler() }
