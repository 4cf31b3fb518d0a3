/*
 * Reverse-geocodes a location into a Place built from the geo service's first result, or returns
 * null when there is no response or no result.
 */
package app.places

import com.google.android.gms.maps.model.LatLng
import se.st1.st1mobility.core.data.model.station.Place

class ReverseGeocode(
    private val repository: PlaceRepository,
    private val location: LatLng
) {
    suspend operator fun invoke(): Place? {
        val response = repository.geoService.getLocalityAt(location)
        val result = response?.results?.firstOrNull() ?: return null

        // Country is the long name of the first component typed country, or empty.
        val country = result.addressComponents
            ?.firstOrNull { component -> component.types?.contains("country") == true }
            ?.longName ?: ""

        // City is the first component typed either locality or administrative_area_level_3,
        // whichever comes first in the list.
        val city = result.addressComponents
            ?.firstOrNull { component ->
                component.types?.contains("locality") == true ||
                    component.types?.contains("administrative_area_level_3") == true
            }
            ?.longName ?: ""

        return Place(country = country, name = city, placeId = result.placeId ?: "")
    }
}
