/*
 * Saves the phone number from the phone screen through updateUserDetail. It sets the loading flag,
 * encodes the phone from the current PhoneUiState and sends it. It then clears loading and emits a
 * success or failure event. The class is itself a suspend (CoroutineScope) -> Unit, and invoke
 * ignores the scope and calls run().
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import se.st1.st1mobility.core.data.model.Resource

class ExistingPaymentCheck(private val owner: PhoneViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // isLoading stays true while the request runs. Both outcomes reset it, but any other result
        // leaves it set.
        owner.uiState.update { PhoneUiState.`copy$default`(it as PhoneUiState, false, null, false, false, true, null, false, 111) }
        // uiState is read after the loading update, so the phone is encoded as it stands now. The
        // cast throws if the state is not a PhoneUiState.
        val formatted = owner.repository.encode((owner.uiState.value as PhoneUiState).phone)
        // Only phone is passed, so the other updateUserDetail parameters take their default
        // values.
        val result = owner.navigationEvents.updateUserDetail(phone = formatted)
        when (result) {
            is Resource.Success -> {
                // State is reset before the event is emitted, so a collector reacting to the event
                // already sees loading cleared.
                owner.uiState.update { PhoneUiState.`copy$default`(it as PhoneUiState, false, null, false, false, false, null, false, 111) }
                owner.eventChannel.emit(UpdatePhoneSuccess.INSTANCE)
            }
            is Resource.Failure -> {
                owner.uiState.update { PhoneUiState.`copy$default`(it as PhoneUiState, false, null, false, false, false, null, false, 111) }
                owner.eventChannel.emit(UpdatePhoneFailure.INSTANCE)
            }
            else -> Unit
        }
    }
}
