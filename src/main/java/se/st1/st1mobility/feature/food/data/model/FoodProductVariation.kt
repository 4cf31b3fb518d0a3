package se.st1.st1mobility.feature.food.data.model

import f6.LocalizedName

/**
 * Unlike FoodProduct.price, a variation's price is a non-null Double.
 */
data class FoodProductVariation(
    @LocalizedName(value = "id")
    val productVariationId: String,
    @LocalizedName(value = "contentType")
    val productVariationContentType: String,
    @LocalizedName(value = "name")
    val productVariationName: String,
    @LocalizedName(value = "price")
    val productVariationPrice: Double,
)
