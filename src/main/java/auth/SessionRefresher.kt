/*
 * Resets stored preferences on the repository's dispatcher, then asks the service holder whether a
 * user with the given e-mail exists and returns its untyped answer.
 */
package auth

import kotlinx.coroutines.withContext
import app.encoders.ContextServiceHolder
import app.places.AuthSessionRepository

class SessionRefresher(
    private val dispatchers: ContextServiceHolder,
    private val repository: AuthSessionRepository
) {

    suspend fun refreshSession(email: String): Any? {
        // The reset finishes before the check begins, because each withContext call suspends until
        // its block completes.
        withContext(repository.dispatcher) {
            repository.resetPreferences()
        }
        return withContext(dispatchers.dispatcher) {
            dispatchers.checkUserExists(
                email = email
            )
        }
    }
}
