/*
 * Sends the email-update event and raises one state flag. It then asks
 * permissionsUseCase.refreshSession whether the email in the current state has an account, emits
 * EXISTING_USER or NEW_USER, and lowers the flag again.
 */
package app.onboarding

import analytics.UpdateInfoEmailEvent
import androidx.lifecycle.viewModelScope
import app.onboarding.model.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserTypeResolver(
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEvents.sendEvent(UpdateInfoEmailEvent.INSTANCE)
        // Mask 32639 (32767 minus 128) clears only bit 7, so only the eighth value is written:
        // true here and false at the end.
        viewModel.uiState.update { LoginUiState.`copy$default`(it as LoginUiState, null, null, false, false, false, false, null, true, false, null, null, null, null, 32767 - 128) }

        // The cast throws if refreshSession returns anything but a Boolean.
        val isExisting = viewModel.permissionsUseCase.refreshSession((viewModel.uiState.value as LoginUiState).email) as Boolean
        if (!isExisting) {
            // Launched in viewModelScope, so saving the sign-up date does not hold back the
            // NEW_USER emission below.
            viewModel.viewModelScope.launch { TodayDateUpdater(viewModel).update() }
        }

        viewModel.emailEventChannel.emit(
            if (isExisting) UserType.EXISTING_USER else UserType.NEW_USER,
        )
        viewModel.uiState.update { LoginUiState.`copy$default`(it as LoginUiState, null, null, false, false, false, false, null, false, false, null, null, null, null, 32767 - 128) }
    }
}
