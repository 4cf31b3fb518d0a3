/*
 * Retrofit builds the implementation from these annotations, substituting path parameters into the
 * relative URLs. Each call suspends and wraps its parsed body in a NetworkResult; Unit marks calls
 * whose body is not read.
 */
package app.fueling.api

import app.auth.RequiresAccessToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.fueling.data.model.FuelingAuthorizeRequest
import se.st1.st1mobility.feature.fueling.data.model.FuelingCancelRequest
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteResponse
import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeRequest
import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeResponse
import se.st1.st1mobility.feature.fueling.data.model.FuelingStatusResponse

/**
 * Fueling at a pump. Every call carries the RequiresAccessToken marker; a fueling process is named
 * by the fuelingProcessId that initializeFueling returns.
 */
interface FuelingApi {
    /**
     * Lists the pumps of one site, with siteId placed in the path.
     */
    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/fueling/dispensers/{siteId}")
    suspend fun getDispensers(@Path("siteId") siteId: String): NetworkResult<List<DispenserResponse>>

    /**
     * The request body is serialized as JSON and sent with the POST.
     */
    @RequiresAccessToken
    @POST("b2c-mobile-view/v1/fueling/initialize")
    suspend fun initializeFueling(@Body request: FuelingInitializeRequest): NetworkResult<FuelingInitializeResponse>

    /**
     * Only success or failure matters here, so the response body is typed Unit.
     */
    @RequiresAccessToken
    @POST("b2c-mobile-view/v1/fueling/authorize")
    suspend fun authorizeFueling(@Body request: FuelingAuthorizeRequest): NetworkResult<Unit>

    /**
     * Like authorize, this carries its request in the body and reads no response body.
     */
    @RequiresAccessToken
    @POST("b2c-mobile-view/v1/fueling/cancel")
    suspend fun cancelFueling(@Body request: FuelingCancelRequest): NetworkResult<Unit>

    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/fueling/{fuelingProcessId}/status")
    suspend fun getFuelingStatus(@Path("fuelingProcessId") fuelingId: String): NetworkResult<FuelingStatusResponse>

    /**
     * The same placeholder binding as the status call, here for the finished fueling's note.
     */
    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/fueling/{fuelingProcessId}/delivery-note")
    suspend fun getDeliveryNote(@Path("fuelingProcessId") fuelingId: String): NetworkResult<FuelingDeliveryNoteResponse>
}
