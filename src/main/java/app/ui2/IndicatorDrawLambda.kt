/*
 * Draws with the stored brush through g0.h_2.F along one of three paths, checked in order: filled,
 * then d0.a_2.b of cornerRadius below shrinkAmount, then the rest. inset is read only on the
 * middle path, and topLeft, size and style only on the last.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

class IndicatorDrawLambda(
    val filled: Boolean,
    val brush: e0.p_2,
    val cornerRadius: Long,
    val shrinkAmount: Float,
    val inset: Float,
    val topLeft: Long,
    val size: Long,
    val style: g0.l_2
) : Lambda<Unit>(1), Function1<g0.e_2, Unit> {

    public override fun invoke(contentDrawScope: g0.e_2) {
        val scope: t0.K_2 = contentDrawScope as t0.K_2
        scope.b()
        if (this.filled) {
            g0.h_2.F(scope, this.brush, 0L, 0L, this.cornerRadius, null, 246)
            return
        }
        if (d0.a_2.b(this.cornerRadius) < this.shrinkAmount) {
            // The radius is too small to shrink, so clip to the inset bounds instead
            val layer: g0.c_2 = scope.d
            val width: Float = d0.g_2.d(layer.d())
            val inset: Float = this.inset
            val height: Float = d0.g_2.b(layer.d()) - inset

            val canvas: g0.b_2 = layer.e
            val previousSize: Long = canvas.b()
            canvas.a().n()
            val paint: e0.r_2 = canvas.a.a.a()

            // Width and height lose inset differently: with width 100, raw height 50 and inset 4,
            // i receives 4, 4, 96, 46.
            paint.i(inset, inset, width - inset, height, 0)

            g0.h_2.F(scope, this.brush, 0L, 0L, this.cornerRadius, null, 246)

            canvas.a().m()
            canvas.c(previousSize)
        } else {
            val radius: Long = androidx.compose.foundation.a_2.m(this.cornerRadius, this.shrinkAmount)
            g0.h_2.F(scope, this.brush, this.topLeft, this.size, radius, this.style, 208)
        }
    }
}
