package app.domain.offer

import app.places.FetchNearbyStations
import app.places.StationRepository
import com.google.android.gms.maps.model.LatLng
import se.st1.st1mobility.core.data.model.station.Station

/**
 * Finds the nearest eligible station around a location.
 */
class NearestStationFinder(
    private val stationRepository: StationRepository
) {

    /**
     * Fetches nearby stations for the given location and picks the nearest one
     * that has a distance and is [Station.isGvrOrTokheimFueling].
     *
     * @return The nearest eligible Station, or null if none found.
     */
    suspend fun findNearestStation(location: LatLng): Station? {
        val result = FetchNearbyStations(stationRepository, location, null)()

        // Stations without a distance are removed first, so the Int.MAX_VALUE fallback never
        // decides. Ties keep the earlier station, and an empty result gives null.
        return result
            .filter { station ->
                station.distanceInMeters != null &&
                station.isGvrOrTokheimFueling()
            }
            .minByOrNull { it.distanceInMeters ?: Int.MAX_VALUE }
    }
}
