package app.station.ui2

import app.places.RefreshStations
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadSelectedStationCoroutine(private val viewModel: StationDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.analytics
        // The cached stations, not forced: fetched around the map's start coordinate while none
        // were fetched yet, else around the last position only when nothing is cached.
        val stations = withContext(repository.dispatcher) {
            RefreshStations(repository, false, repository.lastLocation ?: LatLng(59.334591, 18.06324))()
        }
        val station = stations.firstOrNull { it.id == viewModel.stationId }
        // If no station matches the id, state stays untouched and loading keeps its current value.
        if (station != null) {
            viewModel._uiState.update {
                val state = it as StationDetailUiState
                // Mask 49 replaces station, location and loading.
                StationDetailUiState.`copy$default`(
                    state,
                    null,
                    station,
                    station.location?.let { location -> LatLng(location.latitude, location.longitude) } ?: state.location,
                    false,
                    false,
                    false,
                    49,
                )
            }
        }
    }
}
