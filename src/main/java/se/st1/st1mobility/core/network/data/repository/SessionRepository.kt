/*
 * Coordinates token refresh between the session API and the locally stored credentials.
 * refreshAccessToken sends the refresh token to SessionApi, and updateSession persists the
 * returned tokens and expirations through UserCredentialRepository. invalidate replaces the stored
 * credentials with blank values. getSession, getRefreshToken and observeUserCredentials read what
 * the store holds. Every suspending method switches to Dispatchers.IO before touching the network
 * or storage.
 */
package se.st1.st1mobility.core.network.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.network.session.SessionApi
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.core.network.data.api.RefreshTokenRequest
import se.st1.st1mobility.core.network.data.api.SessionResponse
import se.st1.st1mobility.core.network.data.datastore.UserCredential

class SessionRepository(
    private val sessionService: SessionApi,
    private val userCredentialRepository: UserCredentialRepository
) {
    suspend fun invalidate(): UserCredential {
        return withContext(Dispatchers.IO) {
            userCredentialRepository.deleteUserCredentials()
        }
    }

    suspend fun refreshAccessToken(refreshToken: String): NetworkResult<SessionResponse> {
        return withContext(Dispatchers.IO) {
            sessionService.refreshAccessToken(RefreshTokenRequest(refreshToken))
        }
    }

    /**
     * Returns the access token read back from the store after the write, so the caller gets what
     * was persisted rather than the response field.
     */
    suspend fun updateSession(response: SessionResponse): String {
        return withContext(Dispatchers.IO) {
            userCredentialRepository.saveUserCredentials(
                accessToken = response.accessToken,
                accessTokenExpiration = response.accessTokenExpiresAt,
                refreshToken = response.refreshToken,
                refreshTokenExpiration = response.refreshTokenExpiresAt
            )
            return@withContext userCredentialRepository.getUserCredentials().accessToken
        }
    }

    /**
     * Not wrapped in withContext; the flow is returned as it is and emits each stored credential
     * change.
     */
    fun observeUserCredentials(): Flow<UserCredential> {
        return userCredentialRepository.observeUserCredentials()
    }

    suspend fun getSession(): UserCredential {
        return withContext(Dispatchers.IO) {
            return@withContext userCredentialRepository.getUserCredentials()
        }
    }

    suspend fun getRefreshToken(): String {
        return withContext(Dispatchers.IO) { userCredentialRepository.getUserCredentials().refreshToken }
    }
}
