package app.station.ui2

import app.places.GeocodeAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class GeocodeAddressCoroutine(
    private val viewModel: StationMapViewModel,
    private val address: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val placeRepository = viewModel.favouritesRepository.placeRepository
        // Geocoding runs on the repository's own dispatcher.
        val latLng = withContext(placeRepository.dispatcher) { GeocodeAddress(address, placeRepository)() }
        // An unresolved address leaves location and search term unchanged and skips the refresh.
        if (latLng != null) {
            viewModel._uiState.update {
                // Mask 16123 replaces currentLocation and searchTerm.
                StationUiState.`copy$default`(it as StationUiState, null, null, latLng, null, null, false, address, null, false, 0.0f, 16123)
            }
            // Refresh comes after the state update so it sees the new location: the load reads
            // currentLocation (a forced load would read the device's lastLocation), and it runs here
            // because the map stopped following the device when the place was chosen.
            FilterStationsCoroutine(viewModel, false, true)(scope)
        }
    }
}
