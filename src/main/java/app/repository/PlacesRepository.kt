package app.repository

import android.location.Geocoder
import app.network.api.PlacesApi
import app.stations2.GoogleGeoService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Place search and geocoding through the backend's places calls. The Geocoder is built only when
 * the factory is invoked.
 */
class PlacesRepository(
    placesApi: PlacesApi,
    val geocoder: () -> Geocoder,
    val dispatcher: CoroutineDispatcher
) {
    val geoService = GoogleGeoService(placesApi)
}
