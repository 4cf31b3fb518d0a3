package app.ui.screen

import android.graphics.DashPathEffect

class DashedLineDrawer(
    val strokeWidth: Float,
    val color: Long,
    val intervals: FloatArray,
    val phase: Float,
) : (g0.h_2) -> Unit {

    override fun invoke(drawScope: g0.h_2) {
        val width = drawScope.v(strokeWidth)
        // DashPathEffect needs at least two intervals, alternating on and off lengths. phase
        // shifts where the pattern starts.
        val style = g0.l_2(width, 0.0f, 0, 0, e0.i_2(DashPathEffect(intervals, phase)), 14)
        g0.h_2.t(drawScope, color, 0L, 0L, 0L, style, 238)
    }
}
