/*
 * A suspend block that saves the four credential values from a sign-in response, then stores the
 * session token in the registration record and returns it.
 */
package app.places

import se.st1.st1mobility.core.data.model.login.AuthenticationResponse
import kotlinx.coroutines.CoroutineScope

class StoreAuthenticationCoroutine(
    private val repository: AuthSessionRepository,
    private val authResponse: AuthenticationResponse,
    private val sessionToken : String?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScopeHolder: CoroutineScope): Any? {
        repository.credentialRepository.saveUserCredentials(
            authResponse.accessToken,
            authResponse.accessTokenExpiresAt,
            authResponse.refreshToken,
            authResponse.refreshTokenExpiresAt,
        )
        // This runs only after the credentials are saved. If saving throws, the record is left
        // unchanged.
        return repository.dataStore.updateData(SaveSessionTokenTransform(sessionToken))
    }
}
