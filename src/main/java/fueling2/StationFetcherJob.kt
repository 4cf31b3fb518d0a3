package fueling2

import kotlinx.coroutines.flow.flowOn

private class StationFetcherJob(private val viewModel: FuelingPumpViewModel) {
    suspend fun run() {
        // Suspends until the station flow completes, and fetches on the poller's dispatcher.
        viewModel.fuelingPumpPoller.fetchStation(viewModel.stationId)
            .flowOn(viewModel.fuelingPumpPoller.dispatcher)
            .collect(StationCollector(5, viewModel))
    }
}
