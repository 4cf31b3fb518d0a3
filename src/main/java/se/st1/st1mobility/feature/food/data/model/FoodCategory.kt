/*
 * Gson model of one menu category, which products point to through their parentCategoryId.
 */
package se.st1.st1mobility.feature.food.data.model

import com.google.gson.annotations.SerializedName

data class FoodCategory(
    @SerializedName(value = "categoryId")
    val categoryId: String,
    @SerializedName(value = "categoryName")
    val categoryName: String,
)
