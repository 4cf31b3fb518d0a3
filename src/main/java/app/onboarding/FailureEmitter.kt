/*
 * Emits AuthOutcome.FAILURE on the login view model's emailEventChannel each time it is invoked as
 * a suspending block.
 */
package app.onboarding

import app.onboarding.model.AuthOutcome
import kotlinx.coroutines.CoroutineScope

class FailureEmitter(
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emailEventChannel.emit(AuthOutcome.FAILURE)
    }
}
