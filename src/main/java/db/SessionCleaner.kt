/*
 * Logs out by invalidating the session repository first, then saving null through the
 * logoutHandler.
 */
package db

import app.refuel2.DarkModeSetting
import se.st1.st1mobility.core.network.data.repository.SessionRepository

class SessionCleaner(
    private val sessionRepository: SessionRepository,
    private val logoutHandler: DarkModeSetting
) {
    suspend fun logout() {
        sessionRepository.invalidate()
        logoutHandler.saveValue(null)
    }
}
