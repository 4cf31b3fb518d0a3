package app.station.ui2

import app.datastore.RegistrationStatus
import kotlinx.coroutines.flow.update

class LoadRegistrationCoroutine(private val viewModel: StationDetailViewModel) {
    suspend operator fun invoke() {
        val session = viewModel.favouritesRepository.readStoredSession()
        viewModel.uiState.update {
            // Every status other than REGISTERED leaves userRegistered false.
            it.copy(userRegistered = session.status == RegistrationStatus.REGISTERED)
        }
    }
}
