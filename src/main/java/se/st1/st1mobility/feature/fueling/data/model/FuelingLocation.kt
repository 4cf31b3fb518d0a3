/*
 * Carries a latitude and longitude pair that Gson serializes under those names, used as the
 * location of the initialize request.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

class FuelingLocation(
    @field:SerializedName("latitude")
    private val latitude: Double,

    @field:SerializedName("longitude")
    private val longitude: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelingLocation) return false

        // Double.compare rules apply: NaN equals NaN and 0.0 differs from -0.0, which keeps equals
        // in line with hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()

        return result
    }

    override fun toString(): String {
        return "FuelingLocation(latitude=" + latitude + ", longitude=" + longitude + ")"
    }
}
