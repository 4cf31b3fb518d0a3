/*
 * Maps an integer kind to one fixed step on a NavController: push a named route, pop the top
 * entry, or pop back through the fueling graph. Several kinds share a step; for example, 14, 17
 * and 22 all push marketing_permission_route. Nothing is returned from the pops or pushes.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.navigation.NavArgumentBuilders

/**
 *  导航
 */
class NavigationActions(val navController: NavController, val kind: Int)
    : () -> Unit {
    /**
     * Navigates by kind and yields Unit.
     */
    override fun invoke() = navigate()

    /**
     *  按 kind 执行对应的返回或跳转
     */
    fun navigate() {
        // Any kind not listed, including 0 and negatives, just pops the top entry.
        when(kind){
            1 -> navController.popBackStack()
            2 -> navController.navigate("discount_code_route")
            3 -> navController.navigate("car_wash_description_route")
            4 -> navController.popBackStack()
            5 -> navController.popBackStack()
            6 -> navController.popBackStack()
            7 -> navController.popBackStack()
            8 -> navController.popBackStack()
            // Inclusive true removes the fueling_graph/{stationId} entry and everything above it,
            // and saveState false discards their saved state so it cannot be restored later.
            9 -> navController.popBackStack(
                "fueling_graph/{stationId}",
                true,
                false)
            10 -> navController.popBackStack()
            11 -> navController.popBackStack(
                "fueling_graph/{stationId}",
                true,
                false)
            12 -> navController.popBackStack()
            13 -> navController.navigate("fill_information_route")
            14 -> navController.navigate("marketing_permission_route")
            15 -> navController.navigate("email_sent_route")
            16 -> navController.popBackStack()
            17 -> navController.navigate("marketing_permission_route")
            // Only kind 18 passes options, from NavArgumentBuilders.fillInformationNavigation;
            // kinds 15 and 20 reach the same route with defaults.
            18 -> navController.navigate(
                "email_sent_route",
                navOptions(NavArgumentBuilders.fillInformationNavigation)
            )
            19 -> navController.popBackStack()
            20 -> navController.navigate("email_sent_route")
            21 -> navController.navigate("fill_information_route")
            22 -> navController.navigate("marketing_permission_route")
            23 -> navController.popBackStack()
            24 -> navController.popBackStack()
            25 -> navController.popBackStack()
            26 -> navController.navigate("payment_card_added_route")
            27 -> navController.popBackStack()
            28 -> navController.navigate("payment_card_added_route")
            else -> navController.popBackStack()
        }
    }
}
