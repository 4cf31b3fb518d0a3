/*
 * Shows the text with one of four title or info composables chosen by switchKind, and any kind
 * outside 0 to 2 uses the last one.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.home.MessageScreens
import app.station.StationRow
import app.ui.text.TitleText

class TextContent(
    private val switchKind: Int,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        renderText()
    }

    @Composable
    fun renderText() {
        when (switchKind) {
            0 -> StationRow.title(text)
            1 -> MessageScreens.infoBox(text)
            2 -> TitleText.title(text)
            else -> o7.b_2.k(text)
        }
    }
}
