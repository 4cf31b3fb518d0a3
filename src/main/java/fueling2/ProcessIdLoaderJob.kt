package fueling2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

private class ProcessIdLoaderJob(private val viewModel: FuelingPumpViewModel) {
    /**
     * Reads only the first value; null leaves reservedAmount as it is.
     */
    suspend fun run() {
        viewModel.locationProvider.dataFlow().first()?.let { str ->
            viewModel.uiState.update { it.copy(reservedAmount = str) }
        }
    }
}
