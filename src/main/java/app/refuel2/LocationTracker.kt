package app.refuel2

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The device position. Location is not rebuilt here: the position is fixed and comes from the
 * system property `location.fixed` ("latitude,longitude", default 59.33,18.06) instead of
 * [client].
 */
class LocationTracker(private val client: FusedLocationProviderClient) {

    /** Location updates; the fixed position is the one update. */
    val updates: Flow<Location> = flow { emit(fixedLocation()) }

    /** The last known position. */
    suspend fun lastLocation(): Location? = fixedLocation()

    private fun fixedLocation(): Location {
        val (latitude, longitude) = System.getProperty("location.fixed", "59.33,18.06")
            .split(",").map { it.trim().toDouble() }
        return Location(TAG).apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    companion object {
        const val TAG = "LocationTracker"
    }
}
