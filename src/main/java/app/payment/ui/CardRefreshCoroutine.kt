package app.payment.ui

import android.content.Context
import app.delegates.SnackbarController
import app.fueling.ErrorMessageHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Coroutine body that collects [dataSource] with an [ErrorMessageHandler]
 * built from [repository], [context] and [onAction].
 */
class CardRefreshCoroutine(
    private val context: Context,
    private val onAction: () -> Unit,
    private val dataSource: SharedFlow<Any?>,
    private val repository: SnackbarController
) {

    /**
     * The scope argument is not passed on; the handler is built fresh from the captured values on
     * each call.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val handler = ErrorMessageHandler(repository, context, onAction, 1)
        // SharedFlow collection never completes normally, so this suspends until the calling
        // coroutine is cancelled.
        dataSource.collect(handler)
    }
}
