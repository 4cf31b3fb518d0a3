package se.st1.st1mobility.feature.food.data.model

import f6.LocalizedName

/**
 * Both lists are non-nullable, so an empty menu is two empty lists.
 */
data class FoodMenuResponse(
    @LocalizedName(value = "categories")
    val categories: List<FoodCategory>,
    @LocalizedName(value = "products")
    val products: List<FoodProduct>,
)
