/*
 * Retrofit calls that post a request body to fetch either all stations or nearby stations.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST

import se.st1.st1mobility.core.data.model.station.StationNearbyRequest
import se.st1.st1mobility.core.data.model.station.StationRequest
import se.st1.st1mobility.core.data.model.station.StationResponse
import se.st1.st1mobility.core.network.data.NetworkResult

/** ALL STATION API * */
interface StationApi {
    @POST("b2c-mobile-view/v1/location/all-stations")
    suspend fun fetchAllStations(@Body request: StationRequest): NetworkResult<StationResponse>

    /**
     * Shares StationResponse with fetchAllStations, so callers parse both results the same way;
     * only the request body type differs.
     */
    @POST("b2c-mobile-view/v1/location/nearby")
    suspend fun fetchNearbyStations(@Body body: StationNearbyRequest): NetworkResult<StationResponse>
}
