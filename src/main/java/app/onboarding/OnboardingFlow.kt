package app.onboarding

import kotlinx.coroutines.flow.update

import se.st1.st1mobility.core.data.model.Resource

import analytics.OnboardFinishEvent
import analytics.TutorialSubmitMarketingConsentEvent

class OnboardingFlow(private val owner: PhoneViewModel) {

    suspend fun run() {
        // success is set before the request and reset only on failure, so it stays true after a
        // successful update.
        owner.uiState.update { it.copy(success = true) }
        val result = owner.navigationEvents.updateUserDetail(
            emailOptIn = owner.uiState.value.emailOptIn,
            smsOptIn   = owner.uiState.value.smsOptIn
        )
        when (result) {
            is Resource.Success -> {
                // The completion mark is stored before any event is sent.
                owner.completionStore.markCompleted("app.onboard")
                owner.errorEvents.sendEvent(TutorialSubmitMarketingConsentEvent)
                // The finish event is sent only when loading is still true at this point.
                if (owner.uiState.value.loading) owner.errorEvents.sendEvent(OnboardFinishEvent("complete_with_existing_payment"))
                owner.eventChannel.send(UpdateMarketingPermissionSuccess)
            }
            is Resource.Failure -> {
                owner.uiState.update { it.copy(success = false) }
                owner.eventChannel.send(UpdateMarketingPermissionFailure)
            }
            else -> Unit
        }
    }
}
