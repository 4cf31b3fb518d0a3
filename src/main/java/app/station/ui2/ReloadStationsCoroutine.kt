/*
 * Collects getStationUseCase's queued flow, handing each emission to a ReloadStationsBlock built
 * with 10 and this view model.
 */
package app.station.ui2

import app.common.ReloadStationsBlock
import kotlinx.coroutines.CoroutineScope

class ReloadStationsCoroutine(private val viewModel: StationDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getStationUseCase.queue().collect(ReloadStationsBlock(10, viewModel))
    }
}
