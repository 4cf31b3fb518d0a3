/*
 * Turns each UserResult emitted into it, as a flow collector, into UI reactions: failures show an
 * error snackbar, and successes may show a confirmation, hide the phone sheet and call either
 * onSuccess or onFailure depending on uiState.hasCards. emit only forwards to handleEvent, so the
 * handler can also be called directly. Events are checked in a fixed order and each matching
 * branch returns, so at most one branch runs per event.
 */
package app.consent

import android.content.Context
import se.st1.st1mobility.R.string
import app.delegates.SnackbarController
import app.delegates.MessageType
import app.onboarding.UserResult
import app.onboarding.GetUserDetailsFailed
import app.onboarding.PhoneUiState
import app.onboarding.UpdateMarketingPermissionFailure
import app.onboarding.UpdatePhoneFailure
import app.onboarding.UpdateMarketingPermissionSuccess
import app.onboarding.UpdatePhoneSuccess
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterial3Api::class)
class ConsentEventHandler(
    val snackbarHost: SnackbarController,
    val context: Context,
    val uiState: PhoneUiState,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
    val preferences: BottomSheetScaffoldState,
) : FlowCollector<UserResult> {
    override suspend fun emit(value: UserResult) {
        this.handleEvent(value)
    }

    suspend fun handleEvent(event: UserResult) {
        // A failed user-details fetch is ignored entirely: no message, no sheet change and no
        // callback.
        if (event == GetUserDetailsFailed.INSTANCE) return
        if (event == UpdateMarketingPermissionFailure.INSTANCE) {
            this.snackbarHost.showMessage(this.context.getString(string.marketing_permission_failed), MessageType.ERROR)
            return
        }
        // Marketing success calls exactly one callback, chosen by uiState.hasCards, while marketing
        // failure only shows an error.
        if (event is UpdateMarketingPermissionSuccess) {
            // uiState is the object passed at construction, so a newer PhoneUiState created
            // elsewhere is not seen here.
            if (this.uiState.hasCards) this.onSuccess() else this.onFailure()
            return
        }
        // Both phone outcomes hide the phone sheet, but only success goes on to a callback.
        if (event == UpdatePhoneFailure.INSTANCE) {
            this.snackbarHost.showMessage(this.context.getString(string.user_phone_failed), MessageType.ERROR)
            this.preferences.bottomSheetState.hide()
            return
        }
        // Any other UserResult type falls through to here and is ignored.
        if (event !is UpdatePhoneSuccess) return
        this.snackbarHost.showMessage(this.context.getString(string.refresh_user_information_server_success))
        // hide suspends until the sheet has finished hiding, so the callback below runs only after
        // that.
        this.preferences.bottomSheetState.hide()
        if (this.uiState.hasCards) this.onSuccess() else this.onFailure()
    }
}
