/*
 * Subtracts placeable.d and placeable.e from the container width and height, passes that size and
 * the layout direction to owner.s, then hands the placeable and the returned a to r0.a0_2.f.
 */
package app.ui4

import kotlin.jvm.internal.Lambda

class PlacementOffsetLambda(
    val owner: I0_2,
    val containerWidth: Int,
    val placeable: r0.b0_2,
    val containerHeight: Int,
    val layoutScope: r0.P_2
) : Lambda<Unit>(1), Function1<r0.a0_2, Unit> {
    override operator fun invoke(placementScope: r0.a0_2) {
        val alignmentCallback = owner.s
        val size = k5.b_2.b(containerWidth - placeable.d, containerHeight - placeable.e)
        val target = alignmentCallback.invoke(N0.k_2(size), layoutScope.layoutDirection) as N0.i_2
        r0.a0_2.f(placementScope, placeable, target.a)
    }
}
