/*
 * One payment entry on a receipt; any field missing from the JSON stays null.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

data class ReceiptPayment(
    @SerializedName("type")
    val type: String?,
    @SerializedName("method")
    val paymentMethod: PaymentMethod?,
    @SerializedName("amount")
    val amount: Double?
)
