/*
 * Takes the filters, search term and location from the map state and asks the filters repository
 * for matching stations. From that one list it builds two results: the stations drawn on the map
 * and the places ranked by the stations repository. Both are written back to the state in a single
 * update.
 */
package app.station.ui2

import app.filter.FilterPredicate
import app.station.StationFunction
import filters.FilterOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.station.StationListItem.StationItem

class FilterStationsCoroutine(
    private val viewModel: StationMapViewModel,
    private val useUserLocation: Boolean,
    private val forceRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each cast assumes uiState holds a StationUiState; any other value throws
        // ClassCastException.
        val filters = (viewModel.uiState.value as StationUiState).filters as Set<FilterOption>
        val searchTerm = (viewModel.uiState.value as StationUiState).searchTerm
        val list = viewModel.filtersRepository.filterStations(
            forceRefresh,
            if (useUserLocation) viewModel.lastLocation else (viewModel.uiState.value as StationUiState).currentLocation,
            filters,
            searchTerm
        )
        val permissionsHelper = viewModel.permissionsHelper
        // This is true when no selected filter is a StationItem, for example when the set holds
        // only non-station options.
        val noStationFilters = filters.filterIsInstance<StationItem>().isEmpty()
        // Narrow the fetched stations down to the ones shown on the map
        val stations = list.asSequence()
            // Stations whose coordinates are missing
            .filterNot { station -> station.location.let { it == null || it.latitude.compareTo(0.0) == 0 || it.longitude.compareTo(0.0) == 0 } }
            .filter(StationFunction.predicate)
            .filter(FilterPredicate(permissionsHelper, noStationFilters))
            .map(StationFunction.mapper)
            .toList()
        // rank receives the unfiltered list, so places can still include stations that were
        // dropped above, such as one with latitude 0.0.
        val places = viewModel.stationsRepository.rank(
            if (useUserLocation) viewModel.lastLocation else (viewModel.uiState.value as StationUiState).currentLocation,
            searchTerm,
            list
        )
        // Loading is cleared in the same update as the new results. places is not one of the
        // fields copy$default replaces, so the state is built whole.
        viewModel._uiState.update {
            // Only places, stations and the sixth argument differ from the previous state. Every
            // other field is passed back positionally, so the argument order must match
            // StationUiState's constructor.
            val state = it as StationUiState
            StationUiState(
                state.clusters, state.currentFilters, state.currentLocation, state.filters, state.isDarkMode, false,
                state.locationLoading, places, state.searchTerm, stations, state.limitStations, state.showLoadingError,
                state.zoom, state.zoomDuration,
            )
        }
    }
}
