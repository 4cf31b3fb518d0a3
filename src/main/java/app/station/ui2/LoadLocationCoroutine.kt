/*
 * Sends the details for the shown station's coordinates as an event, then clears the refuel
 * loading flag.
 */
package app.station.ui2

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadLocationCoroutine(private val viewModel: StationDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The details are requested with null when there is no station or the station has no
        // location. Otherwise they get a Location with provider "gps" that holds the station's
        // latitude and longitude.
        viewModel._events.send(
            viewModel.stationDetailsUseCase(
                (viewModel.uiState.value as StationDetailUiState).station?.let { station ->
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
        // Mask 47 keeps every field except loadingRefuel.
        viewModel._uiState.update { StationDetailUiState.`copy$default`(it as StationDetailUiState, null, null, null, false, false, false, 47) }
    }
}
