package app.ui.content

import android.content.Context
import app.delegates.SnackbarController
import kotlinx.coroutines.flow.SharedFlow

suspend fun loadSettings(
    context: Context,
    onResult: () -> Unit,
    scope: SharedFlow<*>,
    repository: SnackbarController
) {
    // Never returns normally: collecting a SharedFlow suspends until cancellation.
    scope.collect(SettingsLoader(onResult, repository, context))
}
