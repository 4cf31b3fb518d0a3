package se.st1.st1mobility.feature.payment.data.model

import f6.c_2

/**
 * Every field is nullable, so callers must handle a missing quantity, price, tax or discount
 * before doing any arithmetic.
 */
data class ReceiptProduct(
    @c_2("quantity")
    var quantity: Double?,
    @c_2("unit")
    var unit: String?,
    @c_2("unitPrice")
    var unitPrice: Double?,
    @c_2("taxPercentage")
    var taxPercentage: Int?,
    @c_2("totalGrossPrice")
    var totalGrossPrice: Double?,
    @c_2("totalNetPrice")
    var totalNetPrice: Double?,
    @c_2("totalTax")
    var totalTax: Double?,
    @c_2("currency")
    private var currency: String?,
    @c_2("productName")
    var productName: String?,
    @c_2("productId")
    private var productId: String?,
    @c_2("categoryName")
    private var categoryName: String?,
    @c_2("discount")
    var discount: Double?
)
