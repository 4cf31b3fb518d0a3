/*
 * Reads the user's credential from the favourites repository and records in the detail state
 * whether its status is REGISTERED.
 */
package app.station.ui2

import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadRegistrationCoroutine(private val viewModel: StationDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if observeUserCredential returns anything other than
        // a RegistrationInfo.
        val session = viewModel.favouritesRepository.observeUserCredential() as RegistrationInfo
        viewModel._uiState.update {
            // Every status other than REGISTERED leaves userRegistered false.
            // Mask 31 keeps every field except userRegistered.
            StationDetailUiState.`copy$default`(it as StationDetailUiState, null, null, null, false, false, session.status == RegistrationStatus.REGISTERED, 31)
        }
    }
}
