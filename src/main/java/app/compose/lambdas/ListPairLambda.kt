/*
 * Replays an indexed list composable over the stored items with the composer it is given.
 */
package app.compose.lambdas

import M.n_2
import M.t_2
import catalog.ProductViews
import kotlin.jvm.internal.Lambda
import selection.SelectionViews

class ListPairLambda(
    @JvmField val items: List<*>,
    @JvmField val index: Int,
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // Variants 0 and 1 pass changed with bit 0 set, while SelectionViews.IndexedList receives
        // index with bit 0 set and changed as stored.
        when (variant) {
            0 -> ProductViews.ProductRows(index, t_2.C0(changed or 1), composer, items)
            1 -> ProductViews.ProductRows(index, t_2.C0(changed or 1), composer, items)
            else -> SelectionViews.IndexedList(t_2.C0(index or 1), changed, composer, items)
        }
    }
}
