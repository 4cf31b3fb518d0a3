/*
 * Saves the given token as the user's phone and writes the returned number into profile state. It
 * then resumes an SMS opt-in that was waiting for a phone number, and reports the outcome on
 * operationResults.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import results.OperationResult
import se.st1.st1mobility.core.data.model.Resource

class SaveUserDetailsLambda(
    val viewModel: ProfileViewModel,
    val token: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The token is sent as the phone value.
        when (val result = viewModel.core.updateUserDetail(phone = token)) {
            is Resource.Success -> {
                viewModel.uiState.update {
                    // phoneNumberChangeInProgress is cleared on both outcomes, so the saving indicator ends
                    // either way.
                    val state = it.copy(phone = result.data.phone, phoneNumberChangeInProgress = false)
                    // resume the SMS opt-in that was waiting for a phone number
                    if (state.phoneNumberRequest) {
                        viewModel.changeSmsOptIn(true)
                    }
                    state
                }
                // This is emitted after the state update, so collectors already see the saved
                // phone.
                viewModel.operationResults.emit(OperationResult.SUCCESS)
            }
            is Resource.Failure -> {
                viewModel.uiState.update { it.copy(phoneNumberChangeInProgress = false) }
                // On failure the phone held in state keeps its previous value.
                viewModel.operationResults.emit(OperationResult.FAILURE)
            }
            else -> {}
        }
    }
}
