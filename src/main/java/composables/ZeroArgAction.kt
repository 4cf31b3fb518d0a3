/*
 * Sends a stored filter option to callback when invoked: variants 0 to 3 pass it as it is, and all
 * others wrap it in ChangeStationFilter.
 */
package composables

import filters.FilterOption
import app.fueling.action.ChangeStationFilter

class ZeroArgAction(
    val callback: (Any) -> Unit,
    val state: FilterOption,
    val variant: Int
) : () -> Unit {
    override fun invoke(): Unit {
        if (variant !in 0..3) {
            callback(ChangeStationFilter(state))
        } else {
            callback(state)
        }
    }
}
