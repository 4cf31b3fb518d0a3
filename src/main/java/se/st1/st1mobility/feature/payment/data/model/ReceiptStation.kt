package se.st1.st1mobility.feature.payment.data.model

import f6.c_2

/**
 * Every field may be null; stationId is private and unreadable from outside.
 */
data class ReceiptStation(
    @c_2("id")
    private var stationId: String?,
    @c_2("name")
    var name: String?,
    @c_2("address")
    var address: ReceiptStationAddress?,
    @c_2("phoneNumber")
    var phone: String?,
    @c_2("companyName")
    var companyName: String?,
    @c_2("companyId")
    var companyId: String?,
)
