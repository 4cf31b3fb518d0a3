/*
 * Fetches stations from the station API for a user position, either all stations or only those
 * near it. Any failure becomes an empty list, so callers always receive a list.
 */
package app.stations2

import app.network.api.StationApi
import com.google.android.gms.maps.model.LatLng
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationDistanceType
import se.st1.st1mobility.core.data.model.station.StationNearbyRequest
import se.st1.st1mobility.core.data.model.station.StationRequest
import se.st1.st1mobility.core.network.data.NetworkResult

class StationRemoteSource(private val client: StationApi) {

    suspend fun getStations(latLng: LatLng): List<Station> {
        return when (val result = client.fetchAllStations(StationRequest(userPosition = latLng))) {
            is NetworkResult.Error, is NetworkResult.Exception -> emptyList()
            is NetworkResult.Success -> result.data?.stations ?: emptyList<Station>()
        }
    }

    suspend fun getNearbyStations(latLng: LatLng, radius: Int?): List<Station> {
        // The radius is passed unchanged as maximumDistance, including null, and distance is
        // measured with the VIRTUAL type.
        return when (val result = client.fetchNearbyStations(
            StationNearbyRequest(userPosition = latLng, distanceType = StationDistanceType.VIRTUAL, maximumDistance = radius)
        )) {
            is NetworkResult.Error, is NetworkResult.Exception -> emptyList()
            is NetworkResult.Success -> result.data?.stations ?: emptyList<Station>()
        }
    }
}
