package app.places

import se.st1.st1mobility.core.network.data.repository.UserCredentialRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import androidx.datastore.core.DataStore
import app.datastore.RegistrationInfo
import app.datastore.RegistrationProvider
import app.datastore.RegistrationStatus
import se.st1.st1mobility.core.data.model.login.AuthenticationResponse

class AuthSessionRepository(
    val dataStore: DataStore<RegistrationInfo>,
    val credentialRepository: UserCredentialRepository,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Reads a single current value on the dispatcher rather than following later changes.
     */
    suspend fun observeUserCredential() = withContext(dispatcher, ReadFirstValueCoroutine(this))

    @Suppress("unused")
    suspend fun saveAccessToken(accessToken: String?) =
        withContext(dispatcher, StoreAccessTokenCoroutine(this, accessToken))

    /**
     * Saves the tokens of a successful sign-in and marks the stored user registered; returns the
     * stored user.
     */
    suspend fun storeAuthentication(authResponse: AuthenticationResponse, sessionToken: String?) =
        withContext(dispatcher, StoreAuthenticationCoroutine(this, authResponse, sessionToken)) as RegistrationInfo

    /**
     * Keeps the details of a sign-up whose one-time code was sent, with the process id the
     * e-mailed link carries; the account state stays as it was (not yet registered). Returns the stored user.
     */
    suspend fun storeOtpRequest(email: String, code: String, deviceId: String, studentCard: String, requestToken: String) =
        withContext(dispatcher) {
            dataStore.updateData {
                RegistrationInfo(
                    RegistrationProvider.OTP, it.accountType, email, code, deviceId, studentCard,
                    requestToken, it.st1UserId, it.termsOfService, it.token
                )
            }
        }

    suspend fun resetPreferences() = withContext(dispatcher, ResetPreferencesCoroutine(this)) as RegistrationInfo

    suspend fun clearStoredData() = withContext(dispatcher, ClearStoredDataCoroutine(this)) as RegistrationInfo

    /**
     * Runs on the caller's context. Stored data is cleared first; if that throws, the credentials
     * are not deleted.
     */
    suspend fun logout() {
        dataStore.updateData(ClearAllTransform())
        credentialRepository.deleteUserCredentials()
    }
}
