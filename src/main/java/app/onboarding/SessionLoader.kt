/*
 * Signs in with Google using the context from startLogin and passes the returned data to
 * signUpUseCase.signIn. It then resets one state field and emits the account result on
 * phoneEventChannel. A Google failure is instead emitted as a new Failure carrying the same
 * message and code.
 */
package app.onboarding

import app.account.action.StartLogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource

class SessionLoader(
    val viewModel: LoginViewModel,
    val startLogin: StartLogin,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any Resource state other than Success or Failure leaves uiState untouched.
        when (val googleResult = viewModel.marketingUseCase.signInWithGoogle(startLogin.context)) {
            is Resource.Success -> {
                val accountResult = viewModel.signUpUseCase.signIn(googleResult.data)
                // Mask 32511 (32767 minus 256) clears only bit 8, so the ninth value, false, is
                // the one field written. The state changes before the emit that follows.
                viewModel.uiState.update { LoginUiState.`copy$default`(it as LoginUiState, null, null, false, false, false, false, null, false, false, null, null, null, null, 32767 - 256) }
                viewModel.phoneEventChannel.emit(accountResult)
                return
            }

            is Resource.Failure -> {
                viewModel.uiState.update { LoginUiState.`copy$default`(it as LoginUiState, null, null, false, false, false, false, null, false, false, null, null, null, null, 32767 - 256) }
                viewModel.phoneEventChannel.emit(Resource.Failure<Any?>(googleResult.message, googleResult.code))
                return
            }

            else -> Unit
        }
    }
}
