/*
 * Gson model of the reply to an analytics event, holding an id and a message.
 */
package se.st1.st1mobility.core.data.model.analytics

import com.google.gson.annotations.SerializedName

data class EventResponse(
    @SerializedName("id") var id: String,
    @SerializedName("message") var message: String,
)
