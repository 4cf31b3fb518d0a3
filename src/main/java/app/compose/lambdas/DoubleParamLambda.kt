/*
 * Captures the arguments of one FoodViews.AmountLabel call and replays them with the composer it
 * receives.
 */
package app.compose.lambdas

import M.n_2
import M.t_2
import Y.o_2
import food.FoodViews
import kotlin.jvm.internal.Lambda

class DoubleParamLambda(
    @JvmField val modifier: o_2,
    @JvmField val value: Double,
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int,
    @JvmField val flags: Int,
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // Bit 0 is set on the stored changed value, so 4 becomes 5; changedFlags is unused.
        val updatedChanged = t_2.C0(changed or 1)
        FoodViews.AmountLabel(modifier, value, label, enabled, composer, updatedChanged, flags)
    }
}
