/*
 * Gson wrapper for the JSON object whose offers array holds Offer entries.
 */
package se.st1.st1mobility.core.model.marketing

import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @SerializedName("offers") val offers: List<Offer>,
)
