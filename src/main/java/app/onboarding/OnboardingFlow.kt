package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import se.st1.st1mobility.core.data.model.Resource

import analytics.OnboardFinishEvent
import analytics.TutorialSubmitMarketingConsentEvent

class OnboardingFlow(private val owner: PhoneViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // isLoading is set before the request and reset only on failure, so it stays true after a
        // successful update.
        owner.uiState.update { PhoneUiState.`copy$default`(it as PhoneUiState, false, null, false, false, true, null, false, 111) }
        val result = owner.navigationEvents.updateUserDetail(
            emailOptIn = (owner.uiState.value as PhoneUiState).emailOptIn,
            smsOptIn   = (owner.uiState.value as PhoneUiState).smsOptIn
        )
        when (result) {
            is Resource.Success -> {
                // The completion mark is stored before any event is sent.
                owner.preferences.sendEvent("app.onboard")
                owner.errorEvents.sendEvent(TutorialSubmitMarketingConsentEvent.INSTANCE)
                // The finish event is sent only when the user already has a payment card.
                if ((owner.uiState.value as PhoneUiState).hasCards) owner.errorEvents.sendEvent(OnboardFinishEvent("complete_with_existing_payment"))
                owner.eventChannel.emit(UpdateMarketingPermissionSuccess.INSTANCE)
            }
            is Resource.Failure -> {
                owner.uiState.update { PhoneUiState.`copy$default`(it as PhoneUiState, false, null, false, false, false, null, false, 111) }
                owner.eventChannel.emit(UpdateMarketingPermissionFailure.INSTANCE)
            }
            else -> Unit
        }
    }
}
