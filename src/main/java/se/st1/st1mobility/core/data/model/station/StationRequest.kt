/*
 * Station request with a country code that defaults to "SE" and an optional user position.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.android.gms.maps.model.LatLng

data class StationRequest(
    val countryCode : String = "SE",
    val userPosition: LatLng?,
)
