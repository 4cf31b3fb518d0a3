package app.station.ui2

class ResetCoroutine(private val viewModel: StationMapViewModel) {
    suspend operator fun invoke() {
        // Hands the state updater to the location updates source.
        viewModel.locationUpdatesUseCase.updates.run(UiStateUpdater(viewModel, 1))
    }
}
