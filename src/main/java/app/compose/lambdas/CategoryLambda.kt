/*
 * Holds the arguments for one FoodCategoryItem call and replays them when invoked with a composer,
 * so the same item can be composed again later.
 */
package app.compose.lambdas

import M.n_2
import M.t_2
import categories.CategoryViews
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.feature.food.data.model.FoodCategory

class CategoryLambda(
    @JvmField val variant: Int,
    @JvmField val category: FoodCategory,
    @JvmField val content: (n_2, Int) -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int,
    @JvmField val flags: Int,
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // Bit 0 is set on the stored changed value, so 6 becomes 7; changedFlags is ignored.
        val updatedChanged = t_2.C0(changed or 1)
        CategoryViews.FoodCategoryItem(variant, category, content, enabled, composer, updatedChanged, flags)
    }
}
