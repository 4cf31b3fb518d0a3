package se.st1.st1mobility.feature.payment.data.model

import f6.c_2

/**
 * Unlike the receipt models, these fields are non-null; url is private, unlike redirectUrl.
 */
data class StartAddPaymentCardResponse(
    @c_2("transactionId")
    var transactionId: String,
    @c_2("redirectUrl")
    var redirectUrl: String,
    @c_2("url")
    private var url: String
) {

}
