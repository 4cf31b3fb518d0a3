/*
 * Gson-mapped response that pairs a list of location predictions with an optional status string.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.gson.annotations.SerializedName

data class GoogleQueryResponse(
    @SerializedName("predictions") val predictions: List<LocationPrediction>,
    @SerializedName("status") val status: String?
)
