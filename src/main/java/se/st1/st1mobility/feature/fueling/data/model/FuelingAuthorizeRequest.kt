/*
 * Authorize request body, where Gson writes the private fuelingProcessId field by reflection.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

data class FuelingAuthorizeRequest(
    @SerializedName(value = "fuelingProcessId")
    private val fuelingProcessId: String,
)
