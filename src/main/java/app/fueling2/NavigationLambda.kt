/*
 * Small lambda objects for navigation: kinds 0 and 1 turn a number into an Int, and any other kind
 * sets up a popUpTo so the target destination is popped too, without saving state.
 */
package app.fueling2

import androidx.navigation.PopUpToBuilder

class NavigationLambda(private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 both pass the number through as an Int
            0 -> (p1 as Number).toInt()
            1 -> (p1 as Number).toInt()
            else -> {
                val rt = p1 as PopUpToBuilder
                rt.inclusive = true
                rt.saveState = false
                Unit
            }
        }

    companion object {
        val INT_IDENTITY = NavigationLambda(0)
        val INT_IDENTITY_B = NavigationLambda(1)
        val POP_UP_TO = NavigationLambda(2)
    }
}
