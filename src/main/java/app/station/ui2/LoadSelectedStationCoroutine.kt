package app.station.ui2

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.update

class LoadSelectedStationCoroutine(private val viewModel: StationDetailViewModel) {
    suspend operator fun invoke() {
        val station = viewModel.analytics.findStationById(viewModel.stationId)
        // If no station matches the id, state stays untouched and loading keeps its current value.
        if (station != null) {
            viewModel.uiState.update {
                it.copy(
                    station = station,
                    location = LatLng(station.location.latitude, station.location.longitude),
                    loading = false
                )
            }
        }
    }
}
