package app.refuel2

import android.location.Location

/**
 * Whether the device is at the station, so refuelling can start: the device's last position lies
 * within [MAX_DISTANCE_METERS] of the station. An unknown station position never is.
 */
class RefuelVerifier(private val locationTracker: LocationTracker) {
    suspend operator fun invoke(stationLocation: Location?): Boolean {
        val device = locationTracker.lastLocation() ?: return false
        return stationLocation != null && device.distanceTo(stationLocation) <= MAX_DISTANCE_METERS
    }

    companion object {
        const val MAX_DISTANCE_METERS = 500f
    }
}
