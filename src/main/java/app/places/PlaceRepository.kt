package app.places

/**
 * The place lookups (PredictionSearch, GeocodeAddress, ReverseGeocode) run against the one places
 * repository.
 */
typealias PlaceRepository = app.repository.PlacesRepository
