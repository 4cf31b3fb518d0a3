/*
 * Retrofit call that fetches backend status for a country and device, sending the client version
 * as a request header.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import se.st1.st1mobility.core.data.model.backendStatus.BackendStatusResponse
import se.st1.st1mobility.core.network.data.NetworkResult

interface BackendStatusApi {
    @GET("b2c-mobile-view/v1/status")
    suspend fun fetchBackendStatus(
        @Query("countryCode") countryCode: String,
        @Query("device") device: String,
        @Header("x-st1-client-version") version: String
    ): NetworkResult<BackendStatusResponse>
}
