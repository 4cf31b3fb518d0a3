/*
 * Gson-mapped offset and length pair that marks a matched span; both values are nullable.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.gson.annotations.SerializedName

data class MatchedSubstring(
    @SerializedName("length") val length: Int?,
    @SerializedName("offset") val offset: Int?
)
