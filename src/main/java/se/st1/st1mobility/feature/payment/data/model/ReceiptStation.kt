/*
 * Details of the station named on a receipt, decoded by Gson, including a nested station address.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys id and phoneNumber fill stationId and phone; stationId is private.
 */
data class ReceiptStation(
    @SerializedName("id")
    private var stationId: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("address")
    var address: ReceiptStationAddress?,
    @SerializedName("phoneNumber")
    var phone: String?,
    @SerializedName("companyName")
    var companyName: String?,
    @SerializedName("companyId")
    var companyId: String?,
)
