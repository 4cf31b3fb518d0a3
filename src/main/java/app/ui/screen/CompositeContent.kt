/*
 * Holds a no-argument lambda plus a width and height in dp, and renders them through
 * StationRow.card when invoked.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.station.StationRow

class CompositeContent(
    private val content: () -> Unit,
    private val widthDp: Int,
    private val heightDp: Int
) {
    @Composable
    operator fun invoke() {
        StationRow.card(content, widthDp, heightDp)
    }
}
