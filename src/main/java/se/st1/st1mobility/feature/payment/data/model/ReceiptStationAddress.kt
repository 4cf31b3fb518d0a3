package se.st1.st1mobility.feature.payment.data.model

import f6.c_2

/**
 * Every field may be null; municipality is private, unlike postalCodeCity.
 */
data class ReceiptStationAddress(
    @c_2("street")
    var street: String?,
    @c_2("postalCode")
    var postalCode: String?,
    @c_2("municipality")
    private var municipality: String?,
    @c_2("postalCodeCity")
    var postalCodeCity: String?
)
