/*
 * Draws a button's content inside a row: an icon from Buttons.buttonIcon, then either a 24 dp
 * progress spinner or the label text, both in the theme's onPrimary colour. showProgress chooses
 * between the two, and each choice sits in its own replaceable group with its own key, so
 * switching between them does not reuse the other branch's slots.
 */
package app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.callComposable
import button.Buttons
import kotlin.jvm.internal.Lambda
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography

class ButtonLabelContent(
    val iconRes: Int?,
    val iconSize: Float,
    val showProgress: Boolean,
    val label: String?,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the changed bits masked with 0x51 equal 16 and the composer reports that it may
        // skip, nothing is drawn and the group is skipped. Otherwise the full content is emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The icon is drawn in both branches, before the spinner or the text, and a null
            // iconRes is passed on as is.
            Buttons.buttonIcon(iconRes, iconSize, composer, 0, 0)
            val base: Modifier = Modifier
            if (showProgress) {
                val impl = composer
                impl.startReplaceableGroup(1555902848)
                impl.callComposable(390) {
                    // The spinner is 24 dp square with a 2 dp stroke.
                    CircularProgressIndicator(base.size(24.dp), LocalAppColors.current.onPrimary, 2.dp)
                }
                impl.endReplaceableGroup()
            } else {
                val impl = composer
                impl.startReplaceableGroup(1555903055)
                // The text is centred vertically, and with unbounded set to true it may measure
                // taller than the incoming height limit.
                val textModifier = base.wrapContentHeight(Alignment.CenterVertically, true)
                // A null label shows as an empty text.
                impl.callComposable(48) {
                    val color = LocalAppColors.current.onPrimary
                    val style = LocalCustomTypography.current.button
                    Text(label ?: "", textModifier, color, style = style)
                }
                impl.endReplaceableGroup()
            }
        }
        return Unit
    }
}
