/*
 * Wraps the Material Icon for lowered callers in two overloads, one for a Painter and one for an
 * ImageVector, and maps the default mask back onto Icon's own defaults.
 */
package app.ui.layout

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material Icon for lowered callers: image, content description, modifier and tint, then the
 * composer, the changed flags and the default mask (bit 2 modifier, bit 3 tint).
 */
object IconImage {
    /**
     * Both overloads share the JVM name Icon and are told apart by the type of their first
     * parameter.
     */
    @JvmStatic
    @JvmName("Icon")
    fun Icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Color,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        composer.callComposable(changed) {
            // Default 12 sets bits 2 and 3, so the icon gets a bare Modifier and
            // LocalContentColor. Default 0 with a null modifier still falls back to Modifier.
            Icon(
                painter,
                contentDescription,
                if (default and 4 == 0 && modifier != null) modifier else Modifier,
                if (default and 8 == 0) tint else LocalContentColor.current,
            )
        }
    }

    @JvmStatic
    @JvmName("Icon")
    fun Icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Color,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        composer.callComposable(changed) {
            // Handles defaults the same way as the Painter overload; only the image type differs.
            Icon(
                imageVector,
                contentDescription,
                if (default and 4 == 0 && modifier != null) modifier else Modifier,
                if (default and 8 == 0) tint else LocalContentColor.current,
            )
        }
    }
}
