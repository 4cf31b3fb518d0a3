package app.navactions

import androidx.navigation.NavHostController
import app.home.RefuelIntentData
import app.home.StationPrefillData

/**
 * The navigation graph's screen actions that take a station id; kind picks the destination:
 * fueling at that station (2 from the station detail, 4 from home), the station's detail (5), or,
 * from the food menu (3), the station list. The home screen hands its station as a
 * StationPrefillData (5) or RefuelIntentData (4), the others hand the id itself.
 */
class NavigateAction(
    private val navController: NavHostController,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(station: Any?) {
        val stationId = when (station) {
            is StationPrefillData -> station.stationId
            is RefuelIntentData -> station.stationId
            else -> station as String
        }
        when (kind) {
            2, 4 -> navController.navigate("fueling_graph/$stationId")
            5 -> navController.navigate("station_detail_route/$stationId")
            else -> navController.navigate("station_graph")
        }
    }
}
