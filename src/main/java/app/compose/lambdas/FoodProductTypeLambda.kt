/*
 * Replays a ProductTypeHeader call for a stored product type with the composer passed in.
 */
package app.compose.lambdas

import M.n_2
import M.t_2
import food.FoodViews
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.feature.food.data.model.FoodProductType

class FoodProductTypeLambda(
    @JvmField val type: FoodProductType,
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // Both variants make the same call, and the stored changed value gets bit 0 set, so 2
        // becomes 3.
        when (variant) {
            0 -> FoodViews.ProductTypeHeader(type, composer, t_2.C0(changed or 1))
            else -> FoodViews.ProductTypeHeader(type, composer, t_2.C0(changed or 1))
        }
    }
}
