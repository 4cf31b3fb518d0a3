/*
 * A Gson-decoded list of receipts; only receipts is readable outside, while totalCount stays
 * private.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

data class ReceiptResponse(
    @SerializedName("receipts")
    var receipts: List<Receipt>?,
    @SerializedName("totalCount")
    private var totalCount: Int?
)
