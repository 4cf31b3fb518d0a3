package app.station.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.layout.callComposable

/**
 * The text button the card list's lowered contents (CardButtonsContent, CardTextContent) call with
 * an explicit Composer: [text] on a TextButton that runs [onClick]. A null modifier, enabled flag
 * or style, or one whose bit is set in [defaults] (bits 1-3), takes its default.
 */
object StationRow {
    @JvmStatic
    fun invoke(
        text: String,
        modifier: Modifier?,
        enabled: Boolean?,
        style: TextStyle?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val rowModifier = if ((defaults and 2) != 0 || modifier == null) Modifier else modifier
        val rowEnabled = if ((defaults and 4) != 0 || enabled == null) true else enabled
        composer.callComposable(changed) {
            val textStyle = if ((defaults and 8) != 0 || style == null) LocalTextStyle.current else style
            TextButton(onClick = onClick, modifier = rowModifier, enabled = rowEnabled) { Text(text, style = textStyle) }
        }
    }
}
