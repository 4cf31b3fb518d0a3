package app.station.ui2

class ClearMarkersCoroutine(private val viewModel: StationMapViewModel) {
    suspend operator fun invoke() {
        // Passes the updater through the use case queue rather than updating state directly.
        viewModel.getStationsUseCase.queue().run(UiStateUpdater(viewModel, 0))
    }
}
