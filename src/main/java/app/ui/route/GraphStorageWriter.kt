/*
 * Maps a NavItem to a route string and navigates there with NavOptions built by ActionDispatcher.
 */
package app.ui.route

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.fueling2.NavItem
import app.navigation.AppNavigator
import app.refuel.ActionDispatcher

/**
 * Navigates the receiver's NavController to the destination of a [NavItem].
 */
class GraphStorageWriter(private val receiver: AppNavigator) {

    fun write(item: NavItem) {
        // navOptions expects a builder lambda, so the ActionDispatcher instance is cast to that
        // function type; if it is not a one-argument function, the cast throws.
        @Suppress("UNCHECKED_CAST")
        val options = navOptions(ActionDispatcher(10, receiver) as NavOptionsBuilder.() -> Unit)
        val navController = receiver.navController
        // Only HOME, STATION and PROFILE navigate; any other item does nothing, although options
        // has already been built.
        when (item) {
            NavItem.HOME -> navController.navigate("home_graph_route", options)
            NavItem.STATION -> navController.navigate("station_graph", options)
            NavItem.PROFILE -> navController.navigate("profile_route", options)
            else -> Unit
        }
    }
}
