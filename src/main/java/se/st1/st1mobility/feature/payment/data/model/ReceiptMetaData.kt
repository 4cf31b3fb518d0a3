/*
 * Receipt summary for one month: the year, the month as a string, and the number of receipts.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

data class ReceiptMetaData(
    @SerializedName("year")
    val year: Int,
    @SerializedName("month")
    val month: String,
    @SerializedName("receipts")
    val receipts: Int
)
