/*
 * Distance kinds REAL and VIRTUAL; their Gson names and value strings match the constant names.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.gson.annotations.SerializedName

enum class StationDistanceType(val value: String) {
    @SerializedName("REAL")
    REAL("REAL"),

    @SerializedName("VIRTUAL")
    VIRTUAL("VIRTUAL")
}
