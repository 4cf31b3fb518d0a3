/*
 * Submits the phone form. It first resets some LoginUiState fields, then reads email, names and
 * phone from the updated state and passes them to submitPhone. Finally it emits the response and
 * the action's resent flag.
 */
package app.onboarding

import app.account.action.AccountAction
import app.account.action.RequestOtp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StationSearchJob(private val owner: LoginViewModel, private val input: AccountAction) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This runs before the reads below, so they see the state after this update.
        owner.uiState.update { LoginUiState.`copy$default`(it as LoginUiState, null, null, false, false, false, false, null, false, false, "", null, "", null, 32767 - 512 - 2048) }
        val email     = (owner.uiState.value as LoginUiState).email
        val firstname = (owner.uiState.value as LoginUiState).firstname
        val lastname  = (owner.uiState.value as LoginUiState).lastname
        val phone     = (owner.uiState.value as LoginUiState).phone
        val response  = owner.phoneUseCase.submitPhone(email, firstname, lastname, phone)
        owner.phoneEventChannel.emit(response)
        // input must be a RequestOtp. Any other AccountAction makes this cast throw, after the
        // response has already been emitted.
        owner.marketingEventChannel.emit((input as RequestOtp).resent)
    }
}
