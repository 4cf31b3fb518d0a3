/*
 * Country codes used when adding a payment card, which Gson reads and writes as two-letter
 * strings.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

enum class AddPaymentCardCountry(val value: String) {
    @SerializedName("FI") FI("FI"),
    @SerializedName("NO") NO("NO"),
    @SerializedName("SE") SE("SE");
}
