/*
 * Lays out a Scaffold with the default snackbar host and ScreenBody, and starts two collectors
 * tied to this composition.
 */
package app.ui.route

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.compose.LocalUiController
import app.delegates.SnackbarController
import app.ui.layout.ScreenBody
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun ScreenContent(
    target: SharedFlow<*>,
    snackbarController: SnackbarController,
    label: String,
    snackbarHostState: SnackbarHostState,
    flag: Boolean,
    action: (Any?) -> Unit,
    stateHolder: Any?,
    context: Context,
    text: String
) {
    // Read outside the effects; a provider such as BannerContent must supply it.
    val uiController = LocalUiController.current
    // The constant key launches once and cancels only when ScreenContent leaves composition.
    LaunchedEffect(true) { UiControllerTask(uiController).run() }
    // Keyed on target, so a new flow instance cancels the old collection and starts a fresh one.
    LaunchedEffect(target) { ResourceFetchTask(target, snackbarController, label).run() }
    Scaffold(
        snackbarHost = { ContentSection(snackbarHostState, 0) },
        content = { innerPadding -> ScreenBody(innerPadding, flag, action, stateHolder, context, text) }
    )
}
