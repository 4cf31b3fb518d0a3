/*
 * Gson wrapper for the JSON object whose ads array holds Ad entries.
 */
package se.st1.st1mobility.core.model.marketing

import com.google.gson.annotations.SerializedName

data class AdsResponse(
    @SerializedName("ads") val ads: List<Ad>,
)
