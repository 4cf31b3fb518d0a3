/*
 * Collects the shared UserResult flow with a single ConsentEventHandler built from this job's
 * fields, so each emitted result reaches handleEvent in order. run stays suspended for as long as
 * its coroutine lives, because SharedFlow collection never completes normally.
 */
package app.consent

import android.content.Context
import app.delegates.SnackbarController
import app.onboarding.PhoneUiState
import app.onboarding.UserResult
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.flow.SharedFlow

@OptIn(ExperimentalMaterial3Api::class)
class ConsentEventLoopJob(
    val repository: SharedFlow<UserResult>,
    val snackbarHost: SnackbarController,
    val context: Context,
    val uiState: PhoneUiState,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
    val preferences: BottomSheetScaffoldState,
) {
    suspend fun run() {
        this.repository.collect(ConsentEventHandler(this.snackbarHost, this.context, this.uiState, this.onSuccess, this.onFailure, this.preferences))
    }
}
