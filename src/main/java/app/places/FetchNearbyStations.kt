/*
 * Wraps one call that fetches stations near a fixed location, passing the nullable radius through
 * unchanged.
 */
package app.places

import com.google.android.gms.maps.model.LatLng

class FetchNearbyStations(
    private val repository: StationRepository,
    private val location: LatLng,
    private val radius: Int?
) {
    suspend operator fun invoke() = repository.locationSource.getNearbyStations(location, radius)
}
