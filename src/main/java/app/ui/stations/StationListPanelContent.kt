/*
 * Wraps HomeComposables.stationList in a parameterless composable lambda, forwarding all ten
 * arguments in the same order so the list can be passed as slot content. Nothing is computed here.
 * How loading, refreshing, offline and noFilters are shown is decided inside stationList.
 */
package app.ui.stations

import androidx.compose.runtime.Composable
import app.home.HomeComposables
import ui.sheet.SheetPosition
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationListResult

fun StationListPanelContent(
    stations: List<StationListResult>,
    showDistance: Boolean,
    onPlaceClick: (Any?) -> Unit,
    onStationClick: (Station) -> Unit,
    sheetPosition: SheetPosition,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onRetry: () -> Unit,
    isOffline: Boolean,
    noFilters: Boolean,
): @Composable () -> Unit = {
    HomeComposables.stationList(
        stations,
        showDistance,
        onPlaceClick,
        onStationClick,
        sheetPosition,
        isLoading,
        isRefreshing,
        onRetry,
        isOffline,
        noFilters,
    )
}
