package app.ui.content

import android.content.Context
import app.delegates.SnackbarController
import app.fueling.ErrorMessageHandler
import kotlinx.coroutines.flow.SharedFlow

suspend fun loadSettings(
    context: Context,
    onResult: () -> Unit,
    scope: SharedFlow<*>,
    repository: SnackbarController
) {
    // Never returns normally: collecting a SharedFlow suspends until cancellation.
    // An OperationResult flow: SUCCESS runs onResult, FAILURE shows the error message.
    scope.collect(ErrorMessageHandler(onResult, repository, context, 3))
}
