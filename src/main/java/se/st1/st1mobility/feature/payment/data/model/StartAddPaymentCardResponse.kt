/*
 * The Gson-decoded reply to starting card addition; transactionId and redirectUrl are public, but
 * url is private.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

data class StartAddPaymentCardResponse(
    @SerializedName("transactionId")
    var transactionId: String,
    @SerializedName("redirectUrl")
    var redirectUrl: String,
    @SerializedName("url")
    private var url: String
) {

}
