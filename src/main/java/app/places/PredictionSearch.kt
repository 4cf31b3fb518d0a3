/*
 * Turns a city search query into at most five Place values from the geo service, keeping only
 * predictions that have structured formatting.
 */
package app.places

import se.st1.st1mobility.core.data.model.station.Place

class PredictionSearch(
    private val query: String,
    private val repository: PlaceRepository
) {
    suspend operator fun invoke(): List<Place> {
        // An empty query returns no places and never calls the geo service.
        if (query.isEmpty()) return emptyList()

        val response = repository.geoService.searchCities(query)

        return response
            .filter { it.structuredFormatting != null }
            .take(5)
            .map { prediction ->
                val formatting = prediction.structuredFormatting

                // Any missing text or place id becomes an empty string.
                Place(
                    country = formatting?.secondaryText ?: "",
                    name = formatting?.mainText ?: "",
                    placeId = prediction.placeId ?: ""
                )
            }
    }
}
