/*
 * Top-level food menu in which categories and products come as separate flat lists linked by id.
 */
package se.st1.st1mobility.feature.food.data.model

import com.google.gson.annotations.SerializedName

data class FoodMenuResponse(
    @SerializedName(value = "categories")
    val categories: List<FoodCategory>,
    @SerializedName(value = "products")
    val products: List<FoodProduct>,
)
