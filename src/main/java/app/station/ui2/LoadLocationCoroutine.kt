package app.station.ui2

import android.location.Location
import kotlinx.coroutines.flow.update

class LoadLocationCoroutine(private val viewModel: StationDetailViewModel) {
    suspend operator fun invoke() {
        // A null Location is passed when no station is loaded or it has no location.
        viewModel.events.emit(
            viewModel.stationDetailsUseCase(
                viewModel.uiState.value.station?.let { station ->
                    station.location?.let { value ->
                        Location("gps").apply {
                            latitude = value.latitude
                            longitude = value.longitude
                        }
                    }
                }
            )
        )
        // loadingRefuel is cleared only after the details have been emitted.
        viewModel.uiState.update { it.copy(loadingRefuel = false) }
    }
}
