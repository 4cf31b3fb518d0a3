/*
 * A measure lambda that adds captured offsets to a requested size, fits the result to the captured
 * constraints and then lays out with the given placement block. invoke hands its two ints and the
 * block straight to placeAt.
 */
package app.ui.compose3

import app.ui.layout.MeasureResult
import constraints.ConstraintMath
import kotlin.jvm.internal.Lambda
import lazylayout.MeasureScopeHolder
import lazylayout.ViewLayoutHolder

class PlacementLambda(
    val measurer: ViewLayoutHolder,
    val constraints: Long,
    val offsetX: Int,
    val offsetY: Int,
    val kind: Int,
) : Lambda<MeasureResult>(3), Function3<Int, Int, Function1<Any?, Unit>, MeasureResult> {
    fun placeAt(
        x: Int,
        y: Int,
        block: Function1<Any?, Unit>
    ): MeasureResult {
        // The offset is added before the constraints are applied, so an x of 100 with offsetX 20
        // gives 120, which constrainWidth then fits to the packed constraints.
        val resolvedLeft: Int = ConstraintMath.constrainWidth(constraints, offsetX + x)
        val resolvedTop: Int = ConstraintMath.constrainHeight(constraints, y + offsetY)
        // The measurer must be a MeasureScopeHolder; the layout reports no alignment lines, since
        // an empty map is passed.
        val scope = (measurer as MeasureScopeHolder).measureScope
        return scope.layout(
            resolvedLeft,
            resolvedTop,
            emptyMap(),
            block
        )
    }

    override fun invoke(
        k1: Int,
        k2: Int,
        placement: Function1<Any?, Unit>
    ): MeasureResult {
        return placeAt(k1, k2, placement)
    }
}
