/*
 * Pairs a purchased fuel type with a whole-number quantity.
 */
package se.st1.st1mobility.feature.fueling.data.model

data class PurchasedProduct (
    private var fuelType: String,
    private var fuelQuantity: Int
)
