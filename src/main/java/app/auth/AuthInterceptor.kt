package app.auth

import android.util.Log
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.core.network.data.datastore.UserCredential
import se.st1.st1mobility.core.network.data.repository.SessionRepository

/**
 * This checks the current access token and renews it using the refresh token when it is expired.
 * The access token is then added to the request's header.
 */
class AuthInterceptor(private val repositoryProvider: Provider<SessionRepository>) : Interceptor {

    companion object {
        private val TAG = AuthInterceptor::class.simpleName

        // 5 minutes in milliseconds
        private const val ACCESS_TOKEN_OFFSET = 300_000L
    }

    private val mutex = Mutex()

    private lateinit var currentAccessToken: String

    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        // Requests without a Retrofit Invocation tag are treated as not needing a token.
        val hasAccessToken = request.tag(retrofit2.Invocation::class.java)
            ?.method()
            ?.isAnnotationPresent(RequiresAccessToken::class.java) ?: false

        // only add access token if REST call requires (has the custom annotation)
        if (!hasAccessToken) {
            return chain.proceed(request)
        }

        // intercept is synchronous, so runBlocking bridges to the suspend session calls. The mutex
        // makes concurrent requests check and refresh the token one at a time.
        val accessToken = runBlocking {
            mutex.withLock {
                ensureAccessToken()
                currentAccessToken
            }
        }
        // An empty token means the refresh failed or there is no refresh token. The session is
        // invalidated, but the request is still sent without the header.
        if (accessToken.isEmpty()) {
            Log.e(AuthInterceptor.TAG, "Access Token Empty. Terminate Session.")
            runBlocking {
                repositoryProvider.get().invalidate()
            }
            return chain.proceed(request)
        }

        val newRequest =
            request.newBuilder().addHeader("x-access-token", accessToken).build()
        val response = chain.proceed(newRequest)
        // The session is invalidated, but the response is still returned to the caller.
        if (response.code == 401 || response.code == 403) {
            Log.e(TAG, "Unauthorized - Invalidate Session.")
            runBlocking {
                repositoryProvider.get().invalidate()
            }
        }
        return response
    }

    private suspend fun ensureAccessToken() {
        val credential = repositoryProvider.get().getSession()
        if (isExpired(credential)) {
            currentAccessToken = fetchAccessToken(credential.accessToken) ?: ""
        } else {
            currentAccessToken = credential.accessToken
        }
    }

    private fun isExpired(credential: UserCredential): Boolean {
        val accessToken = credential.accessToken
        val encodedAccessTokenExpiration = credential.accessTokenExpiration
        if (accessToken.isEmpty() || encodedAccessTokenExpiration.isEmpty()) {
            return true
        }

        // check based on the local time
        val accessTokenExpiration =
            Instant.parse(encodedAccessTokenExpiration).toEpochMilliseconds()
        val now = Clock.System.now().toEpochMilliseconds()
        // adjust now time with offset so a token that is about to expire is treated as expired
        return (now + ACCESS_TOKEN_OFFSET) > accessTokenExpiration // true means expired
    }

    private suspend fun fetchAccessToken(accessToken: String): String? {
        val repo = repositoryProvider.get()
        val refreshToken = repo.getRefreshToken()
        if (refreshToken.isEmpty()) {
            return ""
        }

        val result = repo.refreshAccessToken(refreshToken)
        return when(result) {
            is NetworkResult.Success -> {
                result.data.let {
                    if (it == null) {
                        // Null data becomes an empty token through the elvis in ensureAccessToken.
                        null
                    } else {
                        repo.updateSession(it)
                    }
                }
            }
            is NetworkResult.Error -> {
                return ""
            }
            is NetworkResult.Exception -> {
                // keep the current token when the refresh call failed with an exception
                return accessToken
            }
        }
    }
}
