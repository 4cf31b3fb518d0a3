/*
 * Verifies an email OTP by passing processId and otp from LoginUiState to authenticateEmail. On
 * success it accepts terms and sends UpdateInfoEmailVerifiedEvent. On failure it resets fields of
 * the login state. Any other result changes nothing.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import se.st1.st1mobility.core.data.model.Resource

import analytics.UpdateInfoEmailVerifiedEvent

class PaymentSubmitter(private val owner: LoginViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        val processId = (owner.uiState.value as LoginUiState).processId
        val otp = (owner.uiState.value as LoginUiState).otp
        val response = owner.loginUseCase.authenticateEmail(processId, otp)
        when (response) {
            is Resource.Success -> {
                owner.userService.acceptTerms()
                owner.navigationEvents.sendEvent(UpdateInfoEmailVerifiedEvent.INSTANCE)
            }
            is Resource.Failure -> owner.uiState.update { LoginUiState.`copy$default`(it as LoginUiState, null, null, false, false, false, false, null, false, false, null, null, null, null, 32767 - 128) }
            else -> Unit
        }
        // This emit sits after the when, so every Resource reaches collectors. On success it comes
        // only after acceptTerms and the event have finished.
        owner.phoneEventChannel.emit(response)
    }
}
