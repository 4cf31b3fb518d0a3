/*
 * Returns the station search panel body. Search filters always render first, followed by either
 * the station list or an empty-search prompt. The list appears when no filter and no query are
 * set, or when results exist. Narrowing the search that finds nothing shows the prompt instead.
 * Tapping a place stores its name in selectionState and applies that name as a filter.
 */
package app.ui.stations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.home.HomeComposables
import ui.sheet.SheetPosition
import app.ui.layout.ComposeHelpers
import se.st1.st1mobility.core.data.model.station.Place
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationListResult

fun StationSelectionContent(
    selectedFilters: Set<String>,
    onClearFilters: () -> Unit,
    onFilterClick: (String) -> Unit,
    searchQuery: String,
    stations: List<StationListResult>,
    showDistance: Boolean,
    onStationClick: (Station) -> Unit,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onRetry: () -> Unit,
    isOffline: Boolean,
    sheetPosition: MutableState<SheetPosition>,
    selectionState: MutableState<String>,
): @Composable () -> Unit = {
    StationSearchFilters(onClearFilters, onFilterClick, selectedFilters.toList(), searchQuery)

    // The list is shown when nothing narrows the search or when there are results
    if ((selectedFilters.isEmpty() && searchQuery.isEmpty()) || stations.isNotEmpty()) {
        // Reading sheetPosition.value here subscribes this composition to the sheet's position, so
        // it recomposes when the sheet moves.
        val position = sheetPosition.value
        // For example, no filters with the query "a" gives false, and the list only shows if
        // stations is not empty.
        val noFilters = selectedFilters.isEmpty() && searchQuery.isEmpty()
        // Callers must pass a Place, because any other value fails the cast.
        val onPlaceClick: (Any?) -> Unit = remember(onFilterClick) {
            { place ->
                selectionState.value = (place as Place).name
                onFilterClick(place.name)
            }
        }

        HomeComposables.stationList(
            stations,
            showDistance,
            onPlaceClick,
            onStationClick,
            position,
            isLoading,
            isRefreshing,
            onRetry,
            isOffline,
            noFilters,
        )
    } else {
        // This branch is reached only when a filter or query is set and stations is empty.
        ComposeHelpers.emptySearchPrompt()
    }
}
