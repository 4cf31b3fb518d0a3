/*
 * Composable that draws the given text through TextComponents.drawText.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun TextComposable(text: String) {
    TextComponents.drawText(text)
}
