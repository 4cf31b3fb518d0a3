/*
 * A Gson-decoded station address; municipality is filled but private, so callers read only the
 * other three fields.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

data class ReceiptStationAddress(
    @SerializedName("street")
    var street: String?,
    @SerializedName("postalCode")
    var postalCode: String?,
    @SerializedName("municipality")
    private var municipality: String?,
    @SerializedName("postalCodeCity")
    var postalCodeCity: String?
)
