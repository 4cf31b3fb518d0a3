package app.ui.route

import androidx.navigation.navOptions
import app.common.Helpers
import app.function.Action
import app.fueling2.NavItem

/**
 * Navigates the receiver's NavHostController to the destination of a [NavItem].
 */
class GraphStorageWriter(private val receiver: NavBackStack) {

    fun write(item: NavItem) {
        // Options are built before the branch, even for items that lead nowhere.
        val options = navOptions(Action(10, receiver))
        val navController = receiver.navController
        // Any NavItem other than these three is ignored without navigating.
        when (item) {
            NavItem.HOME -> Helpers.writeHome(navController, options)
            NavItem.STATION -> navController.navigate("station_graph", options)
            NavItem.PROFILE -> navController.navigate("profile_route", options)
            else -> Unit
        }
    }
}
