/*
 * Resolves an address string to a LatLng through geoService.getLocalityById, using only the first
 * result.
 */
package app.places

import com.google.android.gms.maps.model.LatLng

class GeocodeAddress(private val address: String, private val geocoder: PlaceRepository) {
    suspend operator fun invoke(): LatLng? {
        // An empty address skips the lookup and returns null.
        return if (address.isNotEmpty()) {
            val result = geocoder.geoService.getLocalityById(address)
            val first = result?.results?.firstOrNull()
            val latitude = first?.geometry?.location?.lat
            val longitude = first?.geometry?.location?.lng
            // Both coordinates must be present; a missing result, geometry or either value gives
            // null.
            if (latitude != null && longitude != null) {
                LatLng(latitude, longitude)
            } else {
                null
            }
        } else {
                null
        }
    }
}
