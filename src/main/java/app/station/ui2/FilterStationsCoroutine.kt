package app.station.ui2

import app.refuel.ActionDispatcher
import app.filter.FilterPredicate
import app.map.StationItem
import app.station.StationFunction
import kotlinx.coroutines.flow.update

class FilterStationsCoroutine(
    private val viewModel: StationMapViewModel,
    private val useUserLocation: Boolean,
    private val includeFavorites: Boolean
) {
    suspend operator fun invoke() {
        // Filters and search term are read once, so both the map list and the ranking use the same
        // values.
        val filters = viewModel.uiState.value.filters
        val searchTerm = viewModel.uiState.value.searchTerm
        val list = viewModel.filtersRepository.filterStations(
            includeFavorites,
            if (useUserLocation) viewModel.lastLocation else viewModel.uiState.value.currentLocation,
            filters,
            searchTerm
        )
        val permissionsHelper = viewModel.permissionsHelper
        // True only when no filter is a StationItem.
        val noStationFilters = filters.filterIsInstance<StationItem>().isEmpty()
        // Narrow the fetched stations down to the ones shown on the map
        val stations = list.asSequence()
            .filterNot(ActionDispatcher(8, permissionsHelper))
            .filter(StationFunction.predicate)
            .filter(FilterPredicate(permissionsHelper, noStationFilters))
            .map(StationFunction.mapper)
            .toList()
        // Ranking takes the unfiltered list, so places can include stations hidden from the map.
        val places = viewModel.stationsRepository.rank(
            if (useUserLocation) viewModel.lastLocation else viewModel.uiState.value.currentLocation,
            searchTerm,
            list
        )
        // Loading and refreshing are cleared in the same update as the new results.
        viewModel.uiState.update {
            it.copy(
                stations = stations,
                loading = false,
                places = places,
                refreshing = false
            )
        }
    }
}
