package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.layout.callComposable

/**
 * Material's HorizontalDivider for lowered callers: the modifier, the thickness (Dp as float), the
 * colour (raw long), a start indent (Dp as float) and a fifth argument, then the composer, the
 * changed flags and the default mask, whose set bit n leaves argument n at its default. The fifth
 * argument is passed only as null at its default by the one caller (AppContentLambda), so what
 * it stands for is not known; it is not used.
 */
object Dividers {
    @JvmStatic
    fun HorizontalDivider(
        modifier: Modifier?,
        thickness: Float,
        color: Long,
        startIndent: Float,
        unknown: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        composer.callComposable(changed) {
            var m = if (given(0) && modifier != null) modifier else Modifier
            if (given(3)) m = m.padding(start = startIndent.dp)
            androidx.compose.material3.HorizontalDivider(
                modifier = m,
                thickness = if (given(1)) thickness.dp else DividerDefaults.Thickness,
                color = if (given(2)) Color(color.toULong()) else DividerDefaults.color,
            )
        }
    }
}
