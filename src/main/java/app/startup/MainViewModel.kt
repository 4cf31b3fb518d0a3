package app.startup

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import app.home.MarketingCloudRepository
import app.network.api.UserApi
import app.places.AuthSessionRepository
import app.places.FetchBackendStatus
import app.refuel2.DarkModeSetting
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.data.model.backendStatus.AppStatus
import se.st1.st1mobility.core.network.data.NetworkResult

/**
 * The activity's view model: the startup gate. It asks the backend for its status, checks whether a
 * registered user must accept new terms (the version published in remote config under
 * "termsOfServiceVersion" against the version the user accepted last), and follows the stored
 * theme choice.
 */
class MainViewModel(
    private val fetchBackendStatus: FetchBackendStatus,
    private val userApi: UserApi,
    private val remoteConfig: FirebaseRemoteConfig,
    private val settings: DataStore<Preferences>,
    private val registrationStore: DataStore<RegistrationInfo>,
    private val marketingCloudRepository: MarketingCloudRepository,
    val userRepository: AuthSessionRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AppUiState())
    val uiState: StateFlow<AppUiState> = _uiState.asStateFlow()

    private val _isLoading = MutableStateFlow(true)

    /** True until the status is known; the splash screen stays up that long. */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        viewModelScope.launch {
            // The settings screen stores the theme through DarkModeSetting; kind 0 reads it as the flag.
            @Suppress("UNCHECKED_CAST")
            (DarkModeSetting(settings, 0).queue() as Flow<Boolean?>).collect { darkMode ->
                _uiState.update { it.copy(isDarkModeOn = darkMode) }
            }
        }
        viewModelScope.launch { loadStatus() }
        // Each inbox refresh may change the unread count.
        viewModelScope.launch {
            marketingCloudRepository.events.collect { loadUnreadMessages() }
        }
    }

    /** Counts the unread inbox messages again; none while the inbox is not ready. */
    fun loadUnreadMessages() {
        val unread = marketingCloudRepository.inboxMessageManager?.getUnreadMessageCount() ?: 0
        _uiState.update { it.copy(unreadMessages = unread) }
    }

    private suspend fun loadStatus() {
        // No answer from the backend lets the app start normally.
        val backendStatus = fetchBackendStatus()?.getAppStatus() ?: AppStatus.Basic
        val registration = registrationStore.data.first()
        val termsVersion = remoteConfig.getString(TERMS_VERSION_KEY)
        val newTerms = backendStatus == AppStatus.Basic &&
            registration.accountType == RegistrationStatus.REGISTERED &&
            termsVersion.isNotEmpty() && termsVersion != registration.termsOfService
        _uiState.update {
            it.copy(
                loading = false,
                appStatus = if (newTerms) AppStatus.NewTOS else backendStatus,
                onboardCompleted = registration.accountType != RegistrationStatus.NONE,
            )
        }
        _isLoading.value = false
    }

    /** The link the activity was started with. */
    fun onDeepLink(uri: Uri?) {
        _uiState.update { it.copy(deepLinkUri = uri) }
    }

    /** Sends the acceptance of the current terms; once accepted, the app opens. */
    fun acceptTerms() {
        viewModelScope.launch {
            _uiState.update { it.copy(tosLoading = true) }
            val accepted = userApi.acceptTerms() is NetworkResult.Success
            if (accepted) {
                val version = remoteConfig.getString(TERMS_VERSION_KEY)
                // Every field but the accepted terms version is kept.
                registrationStore.updateData { info ->
                    RegistrationInfo.copy(info, null, null, null, null, null, null, null, version, null, 767)
                }
            }
            _uiState.update {
                it.copy(tosLoading = false, appStatus = if (accepted) AppStatus.Basic else it.appStatus)
            }
        }
    }

    companion object {
        private const val TERMS_VERSION_KEY = "termsOfServiceVersion"
    }
}
