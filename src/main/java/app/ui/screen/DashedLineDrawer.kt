/*
 * Draws a dashed outline over the whole draw area with drawRoundRect, using the stored stroke
 * width, packed colour and dash pattern.
 */
package app.ui.screen

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DashedLineDrawer(
    val strokeWidth: Float,
    val color: Long,
    val intervals: FloatArray,
    val phase: Float,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // strokeWidth is taken as dp and turned into pixels with the scope's density.
        val width = with(drawScope) { Dp(strokeWidth).toPx() }
        val style = Stroke(width, pathEffect = DashPathEffect(intervals, phase).toComposePathEffect())
        drawScope.drawRoundRect(Color(color.toULong()), style = style)
    }
}
