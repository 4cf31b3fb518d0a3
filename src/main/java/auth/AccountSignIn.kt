/*
 * Completes a token-based sign-in. It records a login event, has the service holder authenticate
 * the token on its own dispatcher, then persists the authenticated data and the token through the
 * repository and returns the stored registration status. A failure reported by authentication, or
 * an exception thrown while storing, becomes a Resource.Failure carrying a localized message.
 */
package auth

import analytics.LoginEvent
import android.content.Context
import android.util.Log
import app.core.CoreHolder
import app.datastore.RegistrationStatus
import kotlinx.coroutines.withContext
import app.encoders.ContextServiceHolder
import app.places.AuthSessionRepository
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.Resource

class AccountSignIn(
    private val context: Context,
    private val dispatchers: ContextServiceHolder,
    private val repository: AuthSessionRepository,
    private val loadingState: CoreHolder
) {

    suspend fun signIn(accessToken: String): Resource<RegistrationStatus> {
        // The event is sent before authentication starts, so it is emitted even when the sign-in
        // later fails.
        loadingState.sendEvent(LoginEvent.INSTANCE)
        // The authentication call runs on the holder's dispatcher, and its Resource result is then
        // matched by subtype.
        return when (val authenticatedUser = withContext(dispatchers.dispatcher) {
            dispatchers.authenticateGoogle(
                accessToken
            )
        }) {
            is Resource.Failure -> {
                // 409 gets its own message
                val message = if (authenticatedUser.code == 409) {
                    // Only code 409 selects this message; any other code falls through to the
                    // generic message below.
                    context.getString(R.string.from)
                } else {
                    context.getString(R.string.incorrect_information)
                }

                Resource.Failure(message)
            }

            is Resource.Success -> {
                try {
                    // Storing runs on the repository's dispatcher and receives both the
                    // authenticated data and the original token. Callers see only the status of
                    // the returned object.
                    val updatedUserObject = withContext(repository.dispatcher) {
                        repository.storeAuthentication(
                            authenticatedUser.data,
                            accessToken
                        )
                    }
                    Resource.Success(
                        data = updatedUserObject.status
                    )
                } catch (exception: Exception) {
                    // A storage exception is logged, then reported with the same generic message
                    // as a failed authentication, so callers cannot tell the two cases apart.
                    Log.e(TAG, exception.message, exception)
                    Resource.Failure(context.getString(R.string.incorrect_information))
                }
            }

            else -> Resource.Failure(context.getString(R.string.incorrect_information))
        }
    }

    private companion object {
        /**
         * Log lines in this class use the Kotlin simple class name as their tag.
         */
        val TAG = AccountSignIn::class.simpleName
    }
}
