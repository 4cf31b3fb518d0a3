// Stands in for material-icons-core's Icons.Filled.KeyboardArrowRight, which Maven Central does not
// serve: a 24 dp chevron pointing right.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var keyboardArrowRight: ImageVector? = null

/** A 24 dp filled icon of one black path, as the stand-in icons draw. */
internal fun filledIcon(name: String, pathData: PathBuilder.() -> Unit): ImageVector = ImageVector.Builder(
    name = name,
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).apply { path(fill = SolidColor(Color.Black), pathBuilder = pathData) }.build()

val Icons.Filled.KeyboardArrowRight: ImageVector
    get() = keyboardArrowRight ?: filledIcon("Filled.KeyboardArrowRight") {
        moveTo(8.59f, 16.59f)
        lineTo(13.17f, 12.0f)
        lineTo(8.59f, 7.41f)
        lineTo(10.0f, 6.0f)
        lineToRelative(6.0f, 6.0f)
        lineToRelative(-6.0f, 6.0f)
        lineToRelative(-1.41f, -1.41f)
        close()
    }.also { keyboardArrowRight = it }
