package app.ui.route

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/** Snackbar host; kind 0 uses the default snackbar, any other kind uses [SlotContent]. */
@Composable
fun ContentSection(hostState: SnackbarHostState, kind: Int) {
    // Kind 0 keeps Material's default snackbar. Every other value renders through SlotContent with
    // the custom action color.
    when (kind) {
        0 -> SnackbarHost(hostState)
        else -> SnackbarHost(hostState, snackbar = { SlotContent(it) })
    }
}
