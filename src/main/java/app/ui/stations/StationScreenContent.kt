/*
 * Captures the station screen's thirteen inputs and returns a composable lambda that forwards
 * them, in order, to ComposeHelpers.stationListScreen. Every input is a plain value captured when
 * the factory runs, so new state needs a new lambda. This screen takes a sheetOffset Float,
 * whereas StationSelectionContent reads a SheetPosition state.
 */
package app.ui.stations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout.ComposeHelpers
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationListResult

fun StationScreenContent(
    modifier: Modifier,
    selectedFilters: Set<String>,
    showDistance: Boolean,
    searchQuery: String,
    sheetOffset: Float,
    stations: List<StationListResult>,
    onFilterClick: (String) -> Unit,
    onClearFilters: () -> Unit,
    onStationClick: (Station) -> Unit,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onRetry: () -> Unit,
    isOffline: Boolean,
): @Composable () -> Unit = {
    ComposeHelpers.stationListScreen(
        modifier,
        selectedFilters,
        showDistance,
        searchQuery,
        sheetOffset,
        stations,
        onFilterClick,
        onClearFilters,
        onStationClick,
        isLoading,
        isRefreshing,
        onRetry,
        isOffline,
    )
}
