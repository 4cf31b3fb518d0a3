package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * expired has no annotation, so Gson reads it from the key "expired" and leaves it null when the
 * key is absent.
 */
data class PaymentCard(
    @SerializedName("cardId")
    val paymentCardId: String,
    @SerializedName("paymentCardName")
    val paymentCardName: String?,
    @SerializedName("expiryDate")
    val expiryDate: String,
    @SerializedName("provider")
    val paymentCardProvider: PaymentCardProvider,
    @SerializedName("maskedPAN")
    val maskedPan: String,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod,
    val expired: Boolean?
) : Serializable

/**
 * Returns the display name of the payment card.
 *
 * If the payment card does not have a user defined [PaymentCard.paymentCardName],
 * then this will use the [PaymentCard.paymentMethod] instead.
 */
fun PaymentCard.displayName(): String? {
    // A null or empty name falls back to the method, but a blank name such as " " is kept. With no
    // name and VISA, this gives "Visa".
    return if (!paymentCardName.isNullOrEmpty()) paymentCardName
    else paymentMethod.capitalize()
}
