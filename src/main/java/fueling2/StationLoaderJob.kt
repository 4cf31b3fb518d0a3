package fueling2

import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.station.Station

private class StationLoaderJob(private val viewModel: FuelingPumpViewModel) {
    /**
     * If no station matches stationId, the address and name keep their current values.
     */
    suspend fun run() {
        viewModel.paymentRepository.findStationById(viewModel.stationId)
            ?.let { station: Station ->
                viewModel.uiState.update { it.copy(
                    stationAddress = station.fullAddress,
                    stationName = station.name
                ) }
            }
    }
}
