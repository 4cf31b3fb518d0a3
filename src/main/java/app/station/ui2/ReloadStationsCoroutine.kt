package app.station.ui2

import app.common.ReloadStationsBlock

class ReloadStationsCoroutine(private val viewModel: StationDetailViewModel) {
    suspend operator fun invoke() {
        // Runs the reload block through the use case's queue instead of calling it directly.
        viewModel.getStationUseCase.queue().run(ReloadStationsBlock(10, viewModel))
    }
}
