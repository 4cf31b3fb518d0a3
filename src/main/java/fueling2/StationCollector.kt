package fueling2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse

/**
 * Collects the polled dispensers of the pump screen (kind 5): each answer becomes the state's
 * dispensers and ends the loading.
 */
class StationCollector(
    private val kind: Int,
    private val viewModel: FuelingPumpViewModel,
) : FlowCollector<Resource<List<DispenserResponse>>> {
    override suspend fun emit(value: Resource<List<DispenserResponse>>) {
        viewModel.uiState.update { it.copy(dispensers = value, loading = false) }
    }
}
