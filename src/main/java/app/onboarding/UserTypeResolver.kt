package app.onboarding

import analytics.PhoneRoute
import androidx.lifecycle.viewModelScope
import app.onboarding.model.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserTypeResolver(
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEvents.tryEmit(PhoneRoute)
        viewModel.uiState.update { it.copy(processing = true) }

        // Uses the email held in uiState at this moment. Processing stays true until the user type
        // has been emitted.
        val isExisting = viewModel.userService.isExistingUser(viewModel.uiState.value.email)
        if (!isExisting) {
            // Launched in viewModelScope, so showing sign-up does not hold back the NEW_USER
            // emission below.
            viewModel.viewModelScope.launch { viewModel.showSignUp() }
        }

        viewModel.userTypeEvents.emit(
            if (isExisting) UserType.EXISTING_USER else UserType.NEW_USER,
        )
        viewModel.uiState.update { it.copy(processing = false) }
    }
}
