package app.places

import se.st1.st1mobility.core.network.data.repository.UserCredentialRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.network.api.LoginApi

class AuthSessionRepository(
    val dataStore: LoginApi,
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
     * Runs on the caller's context. Stored data is cleared first; if that throws, the credentials
     * are not deleted.
     */
    suspend fun logout() {
        dataStore.updateData(ClearAllTransform())
        credentialRepository.deleteUserCredentials()
    }
}
