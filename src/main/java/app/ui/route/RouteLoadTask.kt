/*
 * Collects the flow returned by Helpers.eventFlow(target) with an ErrorMessageHandler built from
 * the snackbar controller, context and holder.
 */
package app.ui.route

import android.content.Context
import app.common.Helpers
import app.fueling.ErrorMessageHandler
import app.delegates.SnackbarController
import kotlinx.coroutines.flow.SharedFlow

class RouteLoadTask(
    private val target: SharedFlow<*>,
    private val snackbarController: SnackbarController,
    private val context: Context,
    private val holder: Any?
) {

    suspend fun run() {
        val flow = Helpers.eventFlow(target)
        // holder must be null or a no-argument function, or this cast throws.
        val collector = ErrorMessageHandler(snackbarController, context, holder as Function0<*>?, 7)
        flow.collect(collector)
    }
}
