/*
 * Fueling code systems GVR and TOKHEIM; their Gson names and values match the constant names.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.gson.annotations.SerializedName

enum class StationFueling(val value: String) {
    @SerializedName("GVR")
    GVR("GVR"),

    @SerializedName("TOKHEIM")
    TOKHEIM("TOKHEIM")
}
