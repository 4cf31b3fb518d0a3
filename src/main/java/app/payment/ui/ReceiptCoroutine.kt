package app.payment.ui

import android.content.Context
import app.delegates.SnackbarController
import app.fueling.ErrorMessageHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Coroutine body that collects [dataSource] with an [ErrorMessageHandler]
 * built from [onAction], [repository] and [context].
 */
internal class ReceiptCoroutine(
    private val context: Context,
    private val onAction: () -> Unit,
    private val dataSource: SharedFlow<Any?>,
    private val repository: SnackbarController
) {

    suspend fun invoke(scope: CoroutineScope) {
        // The argument order differs from CardRefreshCoroutine. onAction comes first and the last
        // argument is 2, so another ErrorMessageHandler constructor is used.
        val handler = ErrorMessageHandler(onAction, repository, context, 2)
        // This suspends until cancellation, since SharedFlow collection never completes.
        dataSource.collect(handler)
    }
}
