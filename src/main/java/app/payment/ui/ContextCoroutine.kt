package app.payment.ui

import android.content.Context
import app.delegates.SnackbarController
import app.station.ui.StationFlowHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Coroutine body that collects [dataSource] with a [StationFlowHandler]
 * built from [repository] and [context].
 */
internal class ContextCoroutine(
    private val dataSource: SharedFlow<Any?>,
    private val repository: SnackbarController,
    private val context: Context
) {

    suspend fun invoke(scope: CoroutineScope) {
        // A new handler is made per call. Collecting the SharedFlow suspends until the calling
        // coroutine is cancelled.
        dataSource.collect(StationFlowHandler(8, repository, context))
    }
}
