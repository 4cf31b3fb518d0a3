package app.startup

import android.net.Uri
import fueling.status.FuelingStatus
import se.st1.st1mobility.core.data.model.backendStatus.AppStatus

/**
 * What the activity shows. Nothing renders while loading is true; then appStatus picks the status
 * gate (maintenance, update, new terms) or the app itself.
 */
data class AppUiState(
    val loading: Boolean = true,
    val appStatus: AppStatus? = null,
    /** The stored theme choice; null while none is stored, and the system setting applies. */
    val isDarkModeOn: Boolean? = null,
    /** True while an acceptance of new terms is being sent. */
    val tosLoading: Boolean = false,
    /** The link the activity was opened with, if any. */
    val deepLinkUri: Uri? = null,
    /** True once the user has registered or chosen to go on without registration. */
    val onboardCompleted: Boolean = false,
    val fuelingStatus: FuelingStatus? = null,
    val unreadMessages: Int = 0,
)
