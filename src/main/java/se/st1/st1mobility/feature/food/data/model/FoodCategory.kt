package se.st1.st1mobility.feature.food.data.model

import f6.LocalizedName

/**
 * As a data class, two categories are equal only when both fields match.
 */
data class FoodCategory(
    @LocalizedName(value = "categoryId")
    val categoryId: String,
    @LocalizedName(value = "categoryName")
    val categoryName: String,
)
