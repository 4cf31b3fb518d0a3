package se.st1.st1mobility.feature.payment.data.model

import f6.c_2

/**
Model for the start of adding a payment card
 */
data class StartAddPaymentCardRequest(
    @c_2("country")
    private val country: AddPaymentCardCountry,
    @c_2("currencyCode")
    private val currencyCode: AddPaymentCardCurrency,
    @c_2("language")
    private val language: String?
) {

}
