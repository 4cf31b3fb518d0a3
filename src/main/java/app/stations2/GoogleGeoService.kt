/*
 * Wraps three geographic lookups on the injected API client: a forward geocode of a place id, a
 * reverse geocode of a coordinate, and a city autocomplete search. Each call asks for English
 * results and turns every Error or Exception result into an empty answer, null for the two
 * geocodes and an empty list for search, so callers cannot tell a failed request from a lookup
 * with no match.
 */
package app.stations2

import se.st1.st1mobility.core.data.model.station.LocationPrediction

import app.network.api.GoogleMapsApi
import com.google.android.gms.maps.model.LatLng
import se.st1.st1mobility.core.data.model.login.GoogleLocationResponse
import se.st1.st1mobility.core.network.data.NetworkResult

class GoogleGeoService(private val client: GoogleMapsApi) {

    suspend fun getLocalityById(placeId: String): GoogleLocationResponse? {
        // The place id is sent as the address parameter, and the types filter keeps only locality
        // or level-3 administrative area matches.
        return when (val result = client.geocodeAddress(
            address = placeId,
            types = "locality|administrative_area_level_3",
            language = "en-US"
        )) {
            is NetworkResult.Success -> {
                result.data
            }
            is NetworkResult.Error, is NetworkResult.Exception -> {
                null
            }
        }
    }

    suspend fun getLocalityAt(latLng: LatLng): GoogleLocationResponse? {
        // The coordinate is sent as "latitude,longitude" text, so LatLng(59.33, 18.06) becomes
        // "59.33,18.06".
        return when (val result = client.reverseGeocode(
            latLng = "${latLng.latitude},${latLng.longitude}",
            types = "locality|administrative_area_level_3",
            language = "en-US"
        )) {
            is NetworkResult.Success -> {
                result.data
            }
            is NetworkResult.Error, is NetworkResult.Exception -> {
                null
            }
        }
    }

    suspend fun searchCities(query: String): List<LocationPrediction> {
        return when (val result = client.autocompletePlace(
            input = query,
            types = "(cities)",
            componentRestriction = "country:SE",
            language = "en-US"
        )) {
            is NetworkResult.Success -> {
                // A success with null data also yields an empty list.
                result.data?.predictions ?: emptyList()
            }
            is NetworkResult.Error, is NetworkResult.Exception -> {
                emptyList()
            }
        }
    }
}
