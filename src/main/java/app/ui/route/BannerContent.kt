/*
 * Makes uiController and snackbarController available below through LocalUiController and
 * LocalSnackbarController, then renders ScreenContent with the remaining arguments unchanged.
 * ScreenContent reads LocalUiController.current, so it must stay inside this provider.
 */
package app.ui.route

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.compose.LocalSnackbarController
import app.ui.compose.LocalUiController
import app.delegates.SnackbarController
import app.ui.compose.UiController
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun BannerContent(
    uiController: UiController,
    snackbarController: SnackbarController,
    target: SharedFlow<*>,
    label: String,
    snackbarHostState: SnackbarHostState,
    flag: Boolean,
    action: (Any?) -> Unit,
    stateHolder: Any?,
    context: Context,
    text: String
) {
    CompositionLocalProvider(
        LocalUiController provides uiController,
        LocalSnackbarController provides snackbarController
    ) {
        // snackbarController is also passed explicitly, because ScreenContent hands it to
        // ResourceFetchTask rather than reading the local.
        ScreenContent(target, snackbarController, label, snackbarHostState, flag, action, stateHolder, context, text)
    }
}
