/*
 * A single product line on a receipt, decoded by Gson, with each property filled from the JSON key
 * in its SerializedName and left null when that key is absent.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

/**
 * Currency, productId and categoryName are still filled by Gson's reflection but cannot be read
 * outside this class.
 */
data class ReceiptProduct(
    @SerializedName("quantity")
    var quantity: Double?,
    @SerializedName("unit")
    var unit: String?,
    @SerializedName("unitPrice")
    var unitPrice: Double?,
    @SerializedName("taxPercentage")
    var taxPercentage: Int?,
    @SerializedName("totalGrossPrice")
    var totalGrossPrice: Double?,
    @SerializedName("totalNetPrice")
    var totalNetPrice: Double?,
    @SerializedName("totalTax")
    var totalTax: Double?,
    @SerializedName("currency")
    private var currency: String?,
    @SerializedName("productName")
    var productName: String?,
    @SerializedName("productId")
    private var productId: String?,
    @SerializedName("categoryName")
    private var categoryName: String?,
    @SerializedName("discount")
    var discount: Double?
)
