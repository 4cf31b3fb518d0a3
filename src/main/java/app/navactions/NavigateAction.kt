package app.navactions

import androidx.navigation.NavHostController

/**
 * The navigation graph's screen actions that take a station id; kind picks the destination:
 * fueling at that station (2 from the station detail, 4 from home), the station's detail (5), or,
 * from the food menu (3), the station list.
 */
class NavigateAction(
    private val navController: NavHostController,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(stationId: String) {
        when (kind) {
            2, 4 -> navController.navigate("fueling_graph/$stationId")
            5 -> navController.navigate("station_detail_route/$stationId")
            else -> navController.navigate("station_graph")
        }
    }
}
