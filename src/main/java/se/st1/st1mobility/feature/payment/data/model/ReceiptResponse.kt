package se.st1.st1mobility.feature.payment.data.model

import f6.c_2

/**
 * Receipts may be null; totalCount is private and unreadable outside this class.
 */
data class ReceiptResponse(
    @c_2("receipts")
    var receipts: List<Receipt>?,
    @c_2("totalCount")
    private var totalCount: Int?
)
