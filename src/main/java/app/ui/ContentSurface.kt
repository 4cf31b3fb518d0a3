package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A material3 Surface for the app's slots and cards. Colors arrive as raw Color values. */
object ContentSurface {
    /** A Surface holding the slot's content; null leaves it empty. */
    @Composable
    fun render(content: SlotScope?) {
        Surface {
            content?.Content()
        }
    }

    /**
     * A Surface of the given shape and colors with elevation in dp; a 1 dp border in borderColor
     * is drawn when bordered is set. A null modifier or shape takes Surface's default.
     */
    @Composable
    fun render(
        modifier: Modifier?,
        bordered: Boolean,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        borderColor: Long,
        elevation: Float,
    ) {
        Surface(
            modifier = modifier ?: Modifier,
            shape = shape ?: RectangleShape,
            color = Color(color.toULong()),
            contentColor = Color(contentColor.toULong()),
            shadowElevation = elevation.dp,
            border = if (bordered) BorderStroke(1.dp, Color(borderColor.toULong())) else null,
        ) {}
    }
}
