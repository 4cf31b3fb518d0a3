package se.st1.st1mobility.core.data.model.fueling

import f6.c_2

/**
 * availableForPurchase defaults to false when omitted at construction.
 */
data class DispenserGrade(
    @c_2("availableForPurchase") var availableForPurchase: Boolean = false,
    @c_2("name") var name: String,
    @c_2("productCode") var productCode: String,
)
