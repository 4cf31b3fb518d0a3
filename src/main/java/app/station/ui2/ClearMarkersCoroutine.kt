/*
 * Collects getStationsUseCase's queued flow, handing each emission to a UiStateUpdater built with
 * 0.
 */
package app.station.ui2

import kotlinx.coroutines.CoroutineScope

class ClearMarkersCoroutine(private val viewModel: StationMapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getStationsUseCase.queue().collect(UiStateUpdater(viewModel, 0))
    }
}
