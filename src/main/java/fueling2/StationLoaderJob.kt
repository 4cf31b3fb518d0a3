/*
 * Looks up the view model's station once in the payment repository and copies its address and name
 * into the pump UI state.
 */
package fueling2

import kotlinx.coroutines.CoroutineScope
import fueling.findStationById
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.station.Station

class StationLoaderJob(private val viewModel: FuelingPumpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing station leaves the state unchanged, while a null address or name becomes an
        // empty string.
        viewModel.paymentRepository.findStationById(viewModel.stationId)
            ?.let { station: Station ->
                viewModel.uiState.update { it.copy(
                    stationAddress = station.fullAddress ?: "",
                    stationName = station.name ?: ""
                ) }
            }
    }
}
