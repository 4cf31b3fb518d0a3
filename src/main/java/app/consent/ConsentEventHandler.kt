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
import K.n0_2
import kotlinx.coroutines.flow.FlowCollector

class ConsentEventHandler(
    val snackbarHost: SnackbarController,
    val context: Context,
    val uiState: PhoneUiState,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
    val preferences: n0_2,
) : FlowCollector<UserResult> {
    override suspend fun emit(value: UserResult) {
        this.handleEvent(value)
    }

    /**
     * Checks run in order and each branch returns; GetUserDetailsFailed and any unlisted event do
     * nothing.
     */
    suspend fun handleEvent(event: UserResult) {
        if (event == GetUserDetailsFailed) return
        if (event == UpdateMarketingPermissionFailure) {
            this.snackbarHost.showMessage(this.context.getString(string.marketing_permission_failed), MessageType.ERROR)
            return
        }
        // Marketing success calls exactly one callback, chosen by uiState.isSaved, while marketing
        // failure only shows an error.
        if (event is UpdateMarketingPermissionSuccess) {
            if (this.uiState.isSaved) this.onSuccess() else this.onFailure()
            return
        }
        // Both phone outcomes call preferences.a.f(), but only success goes on to a callback.
        if (event == UpdatePhoneFailure) {
            this.snackbarHost.showMessage(this.context.getString(string.user_phone_failed), MessageType.ERROR)
            this.preferences.a.f()
            return
        }
        if (event !is UpdatePhoneSuccess) return
        this.snackbarHost.showMessage(this.context.getString(string.refresh_user_information_server_success))
        this.preferences.a.f()
        if (this.uiState.isSaved) this.onSuccess() else this.onFailure()
    }
}
