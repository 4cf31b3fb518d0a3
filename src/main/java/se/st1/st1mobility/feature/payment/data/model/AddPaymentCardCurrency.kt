/*
 * Currency codes used when adding a payment card, which Gson exchanges as three-letter strings.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

enum class AddPaymentCardCurrency(val value: String) {
    @SerializedName("EUR") EUR("EUR"),
    @SerializedName("NOK") NOK("NOK"),
    @SerializedName("SEK") SEK("SEK");
}
