/*
 * Response holding one merchant id, read from the "merchantId" JSON key.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

data class MerchantIdResponse(
    @SerializedName("merchantId")
    val merchantId: String
)
