package app.station

import app.places.PredictionSearch
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationListResult

/**
 * The rows of the station list: for a search term, the matching places first, then the stations
 * nearest to the given position first.
 */
class StationSearch(private val placeLookup: PlaceLookup) {

    suspend fun rank(location: LatLng, searchTerm: String, stations: List<Station>): List<StationListResult> {
        val placeRepository = placeLookup.placeRepository
        val places = withContext(placeRepository.dispatcher) { PredictionSearch(searchTerm, placeRepository)() }
        val ranked = stations.mapNotNull { station ->
            station.location?.let { position ->
                station.distanceInMeters = SphericalUtil.computeDistanceBetween(location, LatLng(position.latitude, position.longitude)).toInt()
                station
            }
        }.sortedBy { it.distanceInMeters }
        return places.map { StationListResult.ListResultPlace(it) } + ranked.map { StationListResult.ListResultStation(it) }
    }
}
