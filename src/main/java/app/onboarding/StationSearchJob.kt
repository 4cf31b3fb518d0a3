package app.onboarding

import kotlinx.coroutines.flow.update

import action.AccountAction

class StationSearchJob(private val owner: LoginViewModel, private val input: AccountAction) {

    suspend fun run() {
        // The OTP and process id are cleared before the new submission.
        owner.uiState.update { it.copy(otp = "", processId = "") }
        val email     = owner.uiState.value.email
        val firstname = owner.uiState.value.firstname
        val lastname  = owner.uiState.value.lastname
        val phone     = owner.uiState.value.phone
        val response  = owner.phoneUseCase.submitPhone(email, firstname, lastname, phone)
        owner.phoneEventChannel.send(response)
        // input must be RequestOtp or the cast throws. The resent flag is sent after the response.
        owner.marketingEventChannel.send((input as AccountAction.RequestOtp).resent)
    }
}
