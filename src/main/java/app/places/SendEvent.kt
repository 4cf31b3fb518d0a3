/*
 * Posts one analytics event through the holder's service and maps the network result to a
 * Resource.
 */
package app.places

import app.api.ApiHolder
import app.network.api.ActivityEventApi
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.analytics.EventRequest
import se.st1.st1mobility.core.data.model.analytics.EventResponse
import se.st1.st1mobility.core.network.data.NetworkResult

class SendEvent(private val api: ApiHolder, private val event: EventRequest) {
    suspend operator fun invoke(): Resource<EventResponse>? {
        // service must be an ActivityEventApi, or the cast throws ClassCastException.
        return when (val response = (api.service as ActivityEventApi).postEvent(event)) {
            is NetworkResult.Success -> {
                // A success with null data yields null rather than a Failure.
                response.data?.let {
                    Resource.Success(it)
                }
            }
            is NetworkResult.Error -> Resource.Failure("Failed to send event", null)
            is NetworkResult.Exception -> Resource.Failure("Failed to send event", null)
        }
    }
}
