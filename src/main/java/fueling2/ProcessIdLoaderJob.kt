/*
 * Takes only the first value of the location provider's queue and stores it as reservedAmount. A
 * null value leaves the state untouched.
 */
package fueling2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ProcessIdLoaderJob(private val viewModel: FuelingPumpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locationProvider.queue().first()?.let { str ->
            viewModel.uiState.update { it.copy(reservedAmount = str as String) }
        }
    }
}
