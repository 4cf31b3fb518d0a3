package app.onboarding

import kotlinx.coroutines.flow.update

import se.st1.st1mobility.core.data.model.Resource

class ExistingPaymentCheck(private val owner: PhoneViewModel) {

    suspend fun run() {
        // success stays true while the request runs. Both outcomes reset it, but any other result
        // leaves it set.
        owner.uiState.update { it.copy(success = true) }
        val formatted = owner.phoneFormatter.format(owner.uiState.value.phone)
        val result = owner.navigationEvents.updateUserDetail(phone = formatted)
        when (result) {
            is Resource.Success -> {
                owner.uiState.update { it.copy(success = false) }
                owner.eventChannel.send(UpdatePhoneSuccess)
            }
            is Resource.Failure -> {
                owner.uiState.update { it.copy(success = false) }
                owner.eventChannel.send(UpdatePhoneFailure)
            }
            else -> Unit
        }
    }
}
