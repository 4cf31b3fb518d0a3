/*
 * Receipt details read from JSON: totals, items, station and payments. Every field is nullable
 * because Gson leaves absent keys as null, and the JSON keys "items" and "dateTime" map to
 * products and date.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Receipt(
    @SerializedName("taxPercentage")
    val taxPercentage: Int?,
    @SerializedName("totalGrossPrice")
    val totalGrossPrice: Double?,
    @SerializedName("totalNetPrice")
    val totalNetPrice: Double?,
    @SerializedName("totalTax")
    val totalTax: Double?,
    @SerializedName("parentProduct")
    val parentProduct: String?,
    @SerializedName("items")
    val products: List<ReceiptProduct>?,
    @SerializedName("dateTime")
    val date: Date?,
    @SerializedName("maskedPan")
    val maskedPan: String?,
    @SerializedName("receiptNumber")
    val receiptNumber: String?,
    @SerializedName("station")
    val station: ReceiptStation?,
    @SerializedName("payments")
    val payments: List<ReceiptPayment>?
)
