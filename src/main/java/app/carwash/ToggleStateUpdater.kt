package app.carwash

import kotlinx.coroutines.flow.update

class ToggleStateUpdater(
    private val viewModel: CarWashViewModel
) {
    suspend fun update() {
        // The repository is queried again on every retry of the state update.
        viewModel.uiState.update {
            it.copy(
                inactive = !viewModel.repository.isActive()
            )
        }
    }
}
