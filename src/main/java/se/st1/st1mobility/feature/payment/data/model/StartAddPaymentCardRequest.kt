package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

/**
Model for the start of adding a payment card
 */
data class StartAddPaymentCardRequest(
    @SerializedName("country")
    private val country: AddPaymentCardCountry,
    @SerializedName("currencyCode")
    private val currencyCode: AddPaymentCardCurrency,
    @SerializedName("language")
    private val language: String?
) {

}
