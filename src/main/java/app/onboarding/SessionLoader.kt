package app.onboarding

import app.account.action.StartLogin
import app.account.action.StartLoginWithContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource

class SessionLoader(
    val viewModel: LoginViewModel,
    val startLogin: StartLogin,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // startLogin must be a StartLoginWithContext or the cast throws. Any Resource state other
        // than Success or Failure leaves uiState untouched.
        when (val googleResult = viewModel.googleSignIn.signInWithGoogle((startLogin as StartLoginWithContext).context)) {
            is Resource.Success -> {
                val accountResult = viewModel.accountSignIn.signIn(googleResult.data)
                // Loading is cleared before the emit, so the state is already settled when the
                // account result is delivered.
                viewModel.uiState.update { it.copy(loading = false) }
                viewModel.eventFlowEmitter.emit(accountResult)
                return
            }

            is Resource.Failure -> {
                viewModel.uiState.update { it.copy(loading = false) }
                viewModel.eventFlowEmitter.emit(Resource.Failure(googleResult.code, googleResult.message))
                return
            }

            else -> Unit
        }
    }
}
