/*
 * Replays a list selector over the stored items with the enabled flag and the composer passed in.
 */
package app.compose.lambdas

import M.n_2
import M.t_2
import food.FoodViews
import grades.GradeViews
import kotlin.jvm.internal.Lambda

class ToggleContentLambda(
    @JvmField val items: List<*>,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int,
    @JvmField val flags: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // Variants 0 and 1 draw FoodViews.ItemSelector and other values draw
        // GradeViews.DispenserGradeList; changed gets bit 0 set before the call, and flags pass
        // through unchanged.
        when (variant) {
            0 -> FoodViews.ItemSelector(items, enabled, composer, t_2.C0(changed or 1), flags)
            1 -> FoodViews.ItemSelector(items, enabled, composer, t_2.C0(changed or 1), flags)
            else -> GradeViews.DispenserGradeList(items, enabled, composer, t_2.C0(changed or 1), flags)
        }
    }
}
