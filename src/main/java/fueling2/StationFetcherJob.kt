/*
 * Collects the station flow for the view model's stationId. The fetch runs on the poller's
 * dispatcher, and each value goes to StationCollector.
 */
package fueling2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

class StationFetcherJob(private val viewModel: FuelingPumpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fuelingPumpPoller.fetchStation(viewModel.stationId)
            .flowOn(viewModel.fuelingPumpPoller.dispatcher)
            .collect(StationCollector(5, viewModel))
    }
}
