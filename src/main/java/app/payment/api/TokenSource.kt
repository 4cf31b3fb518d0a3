package app.payment.api

import app.auth.RequiresAccessToken
import retrofit2.http.GET
import retrofit2.http.Query

import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData
import se.st1.st1mobility.feature.payment.data.model.ReceiptResponse

/**
 * Receipts: one metadata entry per month that has receipts, and the receipts of a time range.
 * Every call carries the RequiresAccessToken marker.
 */
interface TokenSource {
    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/payment/receipts/metadata")
    suspend fun getReceiptMetaData(): NetworkResult<List<ReceiptMetaData>>

    /**
     * from and to are ISO-8601 instants, e.g. the first and last millisecond of a month in UTC.
     */
    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/payment/receipts")
    suspend fun getReceipts(
        @Query("from") from: String,
        @Query("to") to: String
    ): NetworkResult<ReceiptResponse>
}
