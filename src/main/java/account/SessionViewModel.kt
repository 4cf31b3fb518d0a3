package account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.RegistrationStatus
import app.places.AuthSessionRepository
import app.settings.SignOutUiState
import db.SessionCleaner
import se.st1.st1mobility.core.network.data.repository.SessionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Signing out (account_sign_out): the stored user and its credentials go (AuthSessionRepository),
 * then the session and the stored settings (SessionCleaner). Local only.
 */
class SessionViewModel(
    private val authSessionRepository: AuthSessionRepository,
    private val sessionCleaner: SessionCleaner,
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SignOutUiState(false))
    val uiState: StateFlow<SignOutUiState> = _uiState.asStateFlow()

    /** Whether the stored user is registered, as the stored registration says (null until read). */
    val registered: StateFlow<Boolean?> = authSessionRepository.dataStore.data
        .map { it.accountType == RegistrationStatus.REGISTERED }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _signedOut = MutableSharedFlow<Unit>()

    /** Emits once the user is signed out. */
    val signedOut: SharedFlow<Unit> = _signedOut.asSharedFlow()

    fun signOut() {
        viewModelScope.launch {
            _uiState.value = SignOutUiState(true)
            authSessionRepository.logout()
            sessionCleaner.logout()
            _uiState.value = SignOutUiState(false)
            _signedOut.emit(Unit)
        }
    }

    /**
     * Signs out, as Log out does, whenever a registered user's stored credentials are deleted (the
     * session invalidated, as AuthInterceptor does when the backend no longer accepts it). Log out
     * itself unregisters the user before it deletes them.
     */
    suspend fun signOutWhenSessionEnds() {
        var stored = false
        sessionRepository.observeUserCredentials().collect { credential ->
            val deleted = stored && credential.refreshToken.isEmpty()
            stored = credential.refreshToken.isNotEmpty()
            if (deleted && authSessionRepository.dataStore.data.first().accountType == RegistrationStatus.REGISTERED) signOut()
        }
    }
}
