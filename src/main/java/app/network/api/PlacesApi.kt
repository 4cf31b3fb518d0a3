package app.network.api

/**
 * The places lookups (geocoding, reverse geocoding and autocomplete) are the calls of
 * GoogleMapsApi; PlacesApi is the name the client setup gives that interface.
 */
typealias PlacesApi = GoogleMapsApi
