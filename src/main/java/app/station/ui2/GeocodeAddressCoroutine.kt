package app.station.ui2

import app.places.GeocodeAddress
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class GeocodeAddressCoroutine(
    private val viewModel: StationMapViewModel,
    private val address: String
) {
    suspend operator fun invoke() {
        val placeRepository = viewModel.placeLookup.placeRepository
        // Geocoding runs on the repository's own dispatcher.
        val latLng = withContext(placeRepository.dispatcher, GeocodeAddress(address, placeRepository, null))
        // An unresolved address leaves location and search term unchanged and skips the refresh.
        if (latLng != null) {
            viewModel.uiState.update {
                it.copy(currentLocation = latLng, searchTerm = address)
            }
            // Refresh comes after the state update so it sees the new location.
            viewModel.refresh(reset = true)
        }
    }
}
