/*
 * Turns a fixed integer route id into one call on the given NavController when invoked with no
 * arguments. Ids 0, 5, 7–11, 13 and 14 navigate to a named route, id 1 navigates with extra pop
 * options, id 3 pops back to the payment list, and every other id, known or not, pops one entry.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.navOptions

class RouteNavigator(
    private val navController: NavController,
    private val routeId: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (routeId) {
            0 -> navController.navigate("payment_card_name_route")
            // Pops up to and including payment_graph, without saving state, before showing the
            // card-added route.
            1 -> navController.navigate("payment_card_added_route", navOptions(NavGraphActions.navigatePaymentGraph))
            2 -> navController.popBackStack()
            3 -> navController.popBackStack("payment_list_route", inclusive = false, saveState = false)
            4 -> navController.popBackStack()
            5 -> navController.navigate("receipt_detail_route")
            6 -> navController.popBackStack()
            7 -> navController.navigate("profile_support_route")
            8 -> navController.navigate("account_details")
            9 -> navController.navigate("terms_and_conditions_route")
            10 -> navController.navigate("settings_route")
            11 -> navController.navigate("notifications_route")
            12 -> navController.popBackStack()
            13 -> navController.navigate("account_sign_out")
            14 -> navController.navigate("account_delete")
            15 -> navController.popBackStack()
            16 -> navController.popBackStack()
            17 -> navController.popBackStack()
            18 -> navController.popBackStack()
            19 -> navController.popBackStack()
            20 -> navController.popBackStack()
            else -> navController.popBackStack()
        }
    }

}
