package app.onboarding

import kotlinx.coroutines.flow.update

import se.st1.st1mobility.core.data.model.Resource

import analytics.UpdateInfoEmailVerifiedEvent

class PaymentSubmitter(private val owner: LoginViewModel) {

    suspend fun submit() {
        val processId = owner.uiState.value.processId
        val otp = owner.uiState.value.otp
        val response = owner.loginUseCase.authenticateEmail(processId, otp)
        when (response) {
            is Resource.Success -> {
                // Terms are accepted before the verified event is sent.
                owner.userService.acceptTerms()
                owner.navigationEvents.sendEvent(UpdateInfoEmailVerifiedEvent)
            }
            is Resource.Failure -> owner.uiState.update { it.copy(loading = false) }
            else -> Unit
        }
        // The response is forwarded for every outcome, after the success or failure handling.
        owner.phoneEventChannel.send(response)
    }
}
