/*
 * Sends an analytics event for the registered user: it resolves the user id, adds the app's full
 * version, then runs SendEvent on the holder's dispatcher and narrows the outcome to Success or
 * Failure.
 */
package app.refuel2

import app.api.ApiHolder
import app.config.AppConfig
import kotlinx.coroutines.withContext
import app.places.SendEvent
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.analytics.EventRequest

class EventSender(
    private val service: ApiHolder,
    private val userRepository: RegisteredUserLoader,
    private val sessionManager: AppConfig,
) {
    suspend fun sendEvent(eventType: String): Resource<Any> {
        val userId: String? =
            when (val result = userRepository.getRegisteredUser()) {
                is Resource.Success -> result.data.st1UserId
                is Resource.Failure -> null
            }
        // A failed lookup and a registered user without an st1UserId both stop here, before any
        // network call.
        if (userId == null) {
            return Resource.Failure("Failed to send event. Unregistered user.", null)
        }

        val appInfo = sessionManager.getAppInfo()

        val eventRequest = EventRequest(
            userId,
            userId,
            eventType,
            appVersion = appInfo.fullVersion,
        )

        val result = withContext(service.dispatcher) {
            SendEvent(
                api = service,
                event = eventRequest,
            ).invoke()
        }
        // SendEvent returns null for a success without data, so that case also ends in the generic
        // Failure.
        return when {
            result is Resource.Success -> Resource.Success(result.data)
            else -> Resource.Failure("Failed to send event", null)
        }
    }
}
