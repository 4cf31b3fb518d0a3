/*
 * Draws a standard Snackbar for the given data, with its action tinted by the theme's accent
 * colour.
 */
package app.ui.route

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.theme.LocalAppColors

@Composable
fun SlotContent(snackbarData: SnackbarData) {
    Snackbar(snackbarData, actionColor = LocalAppColors.current.accent)
}
