/*
 * Retrofit GET calls to the geocode and place-autocomplete paths under /api/googleapis/maps/v1.
 * Every input is sent as a query parameter.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Query

import se.st1.st1mobility.core.data.model.login.GoogleLocationResponse
import se.st1.st1mobility.core.data.model.station.GoogleQueryResponse
import se.st1.st1mobility.core.network.data.NetworkResult

/** ALL MAP API * */
interface GoogleMapsApi {
    /**
     * This shares its path and response type with geocodeAddress; only latlng versus address
     * differs. latLng must already be one formatted string.
     */
    @GET("/api/googleapis/maps/v1/geocode/json")
    suspend fun reverseGeocode(
        @Query("latlng") latLng: String,
        @Query("result_type") types: String,
        @Query("language") language: String
    ): NetworkResult<GoogleLocationResponse>

    @GET("/api/googleapis/maps/v1/geocode/json")
    suspend fun geocodeAddress(
        @Query("address") address: String,
        @Query("result_type") types: String,
        @Query("language") language: String
    ): NetworkResult<GoogleLocationResponse>

    /**
     * componentRestriction goes unchanged into the components parameter. The result is a
     * GoogleQueryResponse, not the geocode response type.
     */
    @GET("/api/googleapis/maps/v1/place/autocomplete/json")
    suspend fun autocompletePlace(
        @Query("input") input: String,
        @Query("types") types: String,
        @Query("components") componentRestriction: String,
        @Query("language") language: String
    ): NetworkResult<GoogleQueryResponse>
}
