/*
 * Response to finishing a card addition, with the JSON key "cardId" read into paymentCardId.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

data class FinishAddPaymentCardResponse(
    @SerializedName("cardId")
    val paymentCardId: String
)
