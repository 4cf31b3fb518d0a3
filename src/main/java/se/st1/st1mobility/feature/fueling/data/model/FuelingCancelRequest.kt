/*
 * Cancel request body, where Gson writes the private id as fuelingProcessId.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

data class FuelingCancelRequest(
    @SerializedName(value = "fuelingProcessId")
    private val fuelingProcessId: String,
)
