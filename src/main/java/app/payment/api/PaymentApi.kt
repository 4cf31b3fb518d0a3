/*
 * Declares the payment endpoints for Retrofit as suspend functions, each returning its body
 * wrapped in NetworkResult. The merchant id is looked up by country, category and an optional
 * reference. Cards are listed, added in two steps and removed by id.
 */
package app.payment.api

import app.auth.RequiresAccessToken
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.payment.data.model.FinishAddPaymentCardRequest
import se.st1.st1mobility.feature.payment.data.model.FinishAddPaymentCardResponse
import se.st1.st1mobility.feature.payment.data.model.MerchantCategory
import se.st1.st1mobility.feature.payment.data.model.MerchantIdResponse
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.payment.data.model.StartAddPaymentCardRequest
import se.st1.st1mobility.feature.payment.data.model.StartAddPaymentCardResponse

/**
 * Payment cards and the merchant id for the card terminal. Every call carries the
 * RequiresAccessToken marker.
 */
interface PaymentApi {
    /**
     * The category goes as its serialized name (fueling, addcard ...); a null merchantReference is
     * left out of the query.
     */
    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/payment/merchant-id")
    suspend fun getMerchantId(
        @Query("countryCode") countryCode: String,
        @Query("category") category: MerchantCategory,
        @Query("merchantReference") merchantReference: String?
    ): NetworkResult<MerchantIdResponse>

    /**
     * Returns the same List<PaymentCard> type that PaymentCardDataStoreSerializer stores.
     */
    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/payment/cards")
    suspend fun getPaymentCards(): NetworkResult<List<PaymentCard>>

    /**
     * Adding a card takes two POSTs under the cards path, start-add and then finish-add, each with
     * its own request and response model.
     */
    @RequiresAccessToken
    @POST("b2c-mobile-view/v1/payment/cards/start-add")
    suspend fun startAddPaymentCard(@Body request: StartAddPaymentCardRequest): NetworkResult<StartAddPaymentCardResponse>

    @RequiresAccessToken
    @POST("b2c-mobile-view/v1/payment/cards/finish-add")
    suspend fun finishAddPaymentCard(@Body request: FinishAddPaymentCardRequest): NetworkResult<FinishAddPaymentCardResponse>

    /**
     * cardId fills the {cardId} path segment, which Retrofit URL-encodes by default; the result
     * carries no body, only Unit.
     */
    @RequiresAccessToken
    @DELETE("b2c-mobile-view/v1/payment/cards/{cardId}")
    suspend fun removePaymentCard(@Path("cardId") cardId: String): NetworkResult<Unit>
}
