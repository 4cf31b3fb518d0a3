/*
 * Collects the shared flow into a StationFlowHandler; since a SharedFlow never completes, run
 * returns only when cancelled.
 */
package app.ui.route

import app.station.ui.StationFlowHandler
import app.delegates.SnackbarController
import kotlinx.coroutines.flow.SharedFlow

class ResourceFetchTask(
    private val target: SharedFlow<*>,
    private val snackbarController: SnackbarController,
    private val label: String
) {

    suspend fun run() {
        val collector = StationFlowHandler(9, snackbarController, label)
        target.collect(collector)
    }
}
