/*
 * Request body for a nearby-station search: country code defaults to "SE" and minimum distance to
 * null, while maximum distance must be passed even though it may be null.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class StationNearbyRequest(
    @SerializedName("userPosition") val userPosition: LatLng,
    @SerializedName("distanceType") val distanceType: StationDistanceType,
    @SerializedName("minimumDistance") val minimumDistance: Int? = null,
    @SerializedName("maximumDistance") val maximumDistance: Int?,
    @SerializedName("countryCode") val countryCode : String = "SE",
)
