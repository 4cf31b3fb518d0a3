/*
 * Gson model pairing a text value with its integer offset.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.gson.annotations.SerializedName

data class Term(
    @SerializedName("offset") val offset: Int,
    @SerializedName("value") val value: String
)
