package app.consent

import android.content.Context
import app.delegates.SnackbarController
import app.onboarding.PhoneUiState
import app.onboarding.UserResult
import K.n0_2
import kotlinx.coroutines.flow.SharedFlow

class ConsentEventLoopJob(
    val repository: SharedFlow<UserResult>,
    val snackbarHost: SnackbarController,
    val context: Context,
    val uiState: PhoneUiState,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
    val preferences: n0_2,
) {
    /**
     * SharedFlow collection never completes normally, so this suspends until cancelled; each call
     * builds a fresh handler.
     */
    suspend fun run() {
        this.repository.collect(ConsentEventHandler(this.snackbarHost, this.context, this.uiState, this.onSuccess, this.onFailure, this.preferences))
    }
}
