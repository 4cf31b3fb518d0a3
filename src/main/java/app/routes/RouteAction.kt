package app.routes

import androidx.navigation.NavHostController

/**
 * The navigation graph's screen actions that take no argument; kind picks the destination. After
 * sign-up, login, the marketing choice or skipping the card step that follows it (3, 20, 4) the
 * home graph replaces the login graph; after onboarding (11) the login graph follows; the home
 * screen's tiles open the food (15), car wash (19) and offers (17) graphs, login (16) and the
 * stations (18); the profile opens login (7), the payment cards (8) and the receipts (9); the rest
 * go back.
 */
class RouteAction(
    private val navController: NavHostController,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            3, 4, 20 -> navController.navigate("home_graph_route") {
                popUpTo("login_graph_route") { inclusive = true }
            }
            7, 16 -> navController.navigate("login_graph_route")
            8 -> navController.navigate("payment_graph")
            9 -> navController.navigate("receipt_list_route")
            11 -> navController.navigate("login_graph_route") {
                popUpTo("onboarding_graph") { inclusive = true }
            }
            15 -> navController.navigate("food_graph")
            19 -> navController.navigate("car_wash_graph")
            17 -> navController.navigate("offers_graph")
            18 -> navController.navigate("station_graph")
            else -> navController.popBackStack()
        }
    }
}
