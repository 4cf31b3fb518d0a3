/*
 * Replays one of three list composables with the stored items and the composer passed in.
 */
package app.compose.lambdas

import M.n_2
import M.t_2
import cards.CardViews
import food.FoodViews
import kotlin.jvm.internal.Lambda
import productlist.ProductListViews

class ListContentLambda(
    @JvmField val changed: Int,
    @JvmField val variant: Int,
    @JvmField val items: List<*>,
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // Variant 0 draws FoodViews.ItemColumn, 1 draws ProductList and any other value draws
        // CardList; each gets changed with bit 0 set.
        when (variant) {
            0 -> FoodViews.ItemColumn(items, composer, t_2.C0(changed or 1))
            1 -> ProductListViews.ProductList(items, composer, t_2.C0(changed or 1))
            else -> CardViews.CardList(items, composer, t_2.C0(changed or 1))
        }
    }
}
