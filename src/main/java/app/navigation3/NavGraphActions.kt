package app.navigation3

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Value 0 configures popUpTo (inclusive, no saved state); any other value pops up to the payment graph.
class NavGraphActions(val value: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (value) {
            0 -> {
                // The argument type depends on value; passing the other builder throws
                // ClassCastException.
                val builder = p1 as PopUpToBuilder
                builder.inclusive = true
                builder.saveState = false
            }
            else -> {
                val navigatePaymentGraph = p1 as NavOptionsBuilder
                // Uses popUpToOptions, so payment_graph itself is popped and no state is saved.
                navigatePaymentGraph.popUpTo("payment_graph", popUpToOptions)
            }
        }
    }

    companion object {
        val popUpToOptions = NavGraphActions(0)
        val navigatePaymentGraph = NavGraphActions(1)
    }
}
