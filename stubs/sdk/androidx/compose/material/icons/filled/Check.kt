// Stands in for material-icons-core's Icons.Filled.Check, which Maven Central does not serve: a
// 24 dp check mark.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private var check: ImageVector? = null

val Icons.Filled.Check: ImageVector
    get() = check ?: filledIcon("Filled.Check") {
        moveTo(9.0f, 16.17f)
        lineTo(4.83f, 12.0f)
        lineToRelative(-1.42f, 1.41f)
        lineTo(9.0f, 19.0f)
        lineTo(21.0f, 7.0f)
        lineToRelative(-1.41f, -1.41f)
        close()
    }.also { check = it }
