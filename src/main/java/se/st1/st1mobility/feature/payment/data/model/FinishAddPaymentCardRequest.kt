/*
 * Request body that completes adding a card by sending the transaction id and the card's country
 * code.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

data class FinishAddPaymentCardRequest(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("country")
    val country: AddPaymentCardCountry
)
