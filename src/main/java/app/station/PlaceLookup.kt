package app.station

import app.places.PlaceRepository

/**
 * The place lookups of the station map (GeocodeAddress, PredictionSearch) run against this
 * repository.
 */
class PlaceLookup(val placeRepository: PlaceRepository)
