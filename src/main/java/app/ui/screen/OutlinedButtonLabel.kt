/*
 * Draws the content of an outlined button in a centred row: an optional leading icon, the label,
 * and an optional trailing icon. Each icon is separated from the label by the theme's small
 * padding. The label is coloured either with the theme accent or with the colour held in
 * defaultColor, and the icons keep their own colours.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.layout.callComposable
import kotlin.jvm.internal.Lambda
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalCustomTypography

/**
 * defaultColor is a Long whose bits are reinterpreted as an unsigned value when the Color is
 * built; they are not converted.
 */
class OutlinedButtonLabel(
    val iconRes: Int?,
    val selected: Boolean,
    val defaultColor: Long,
    val label: String?,
    val trailingIconRes: Int?,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The changed bits are masked with 0x51, and the body is skipped only when the result is
        // 16 and the composer may skip.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = Alignment.CenterVertically
            val arrangement = Arrangement.Center
            val base: Modifier = Modifier
            // Row: optional leading icon, label, optional trailing icon.
            composer.callComposable(0) {
                // Items are centred both horizontally and vertically within the row.
                Row(base, arrangement, verticalAlignment) {
                    val leadingIcon = iconRes
                    if (leadingIcon != null) {
                        // Icons have an empty content description and an unspecified tint, so the
                        // drawable's own colours show.
                        Icon(painterResource(leadingIcon), "", tint = Color.Unspecified)
                        Spacer(base.width(LocalDimensions.current.paddingSmall))
                    }
                    // selected overrides defaultColor with the theme's accent. Otherwise the
                    // caller's colour is used as given.
                    val color = if (selected) LocalAppColors.current.accent else Color(defaultColor.toULong())
                    val textModifier = base.wrapContentHeight(verticalAlignment, true)
                    val style = LocalCustomTypography.current.button
                    // A null label shows as an empty text, which keeps the spacing around the
                    // icons.
                    Text(label ?: "", textModifier, color, style = style)
                    val trailingIcon = trailingIconRes
                    // Each spacer belongs to its icon, so a missing icon leaves no gap beside the
                    // label.
                    if (trailingIcon != null) {
                        Spacer(base.width(LocalDimensions.current.paddingSmall))
                        Icon(painterResource(trailingIcon), "", tint = Color.Unspecified)
                    }
                }
            }
        }
        return Unit
    }
}
