package app.onboarding

import analytics.TutorialCompleteWithoutRegistrationEvent
import kotlinx.coroutines.CoroutineScope

class ResourceForwarder(
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // tryEmit never suspends and its result is ignored, so this cannot delay the permissions
        // check.
        viewModel.navigationEvents.tryEmit(TutorialCompleteWithoutRegistrationEvent)
        val outcome = viewModel.permissionsUseCase.invoke()
        viewModel.eventFlowEmitter.emit(outcome)
    }
}
