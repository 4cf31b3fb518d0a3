package app.carwash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ToggleStateUpdater(
    private val viewModel: CarWashViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository is queried again on every retry of the state update.
        // Mask 32767 (0x7FFF) replaces only showNoPhoneDialog.
        viewModel._uiState.update {
            CarWashUiState.copy(
                it as CarWashUiState, false, false, false, null, null, null, null, null, null, false, false, "", false, false,
                !viewModel.repository.isActive(), 32767
            )
        }
    }
}
