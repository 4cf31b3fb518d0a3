/*
 * Card providers, with Gson mapping the JSON strings "netaxept" and "st1" to these constants.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

enum class PaymentCardProvider(val provider: String) {
    @SerializedName("netaxept")
    NETAXEPT("netaxept"),
    @SerializedName("st1")
    ST1("st1")
}
