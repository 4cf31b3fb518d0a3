/*
 * Sends the tutorial-complete-without-registration navigation event first, then awaits
 * otpUseCase.authenticate and emits its result unchanged on phoneEventChannel.
 */
package app.onboarding

import analytics.TutorialCompleteWithoutRegistrationEvent
import kotlinx.coroutines.CoroutineScope

class ResourceForwarder(
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEvents.sendEvent(TutorialCompleteWithoutRegistrationEvent.INSTANCE)
        val outcome = viewModel.otpUseCase.authenticate()
        viewModel.phoneEventChannel.emit(outcome)
    }
}
