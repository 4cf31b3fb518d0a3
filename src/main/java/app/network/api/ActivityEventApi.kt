/*
 * Retrofit call that posts one EventRequest body to the activity events endpoint and returns the
 * EventResponse wrapped in NetworkResult.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST

import se.st1.st1mobility.core.data.model.analytics.EventRequest
import se.st1.st1mobility.core.data.model.analytics.EventResponse
import se.st1.st1mobility.core.network.data.NetworkResult

/** Activity events API */
interface ActivityEventApi {
    /**
     * A leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @POST("/api/activityevent/v1/events")
    suspend fun postEvent(@Body request: EventRequest): NetworkResult<EventResponse>
}
