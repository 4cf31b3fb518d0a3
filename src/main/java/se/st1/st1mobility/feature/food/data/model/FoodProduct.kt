/*
 * Gson model of one menu product, filed under the category whose categoryId equals its
 * parentCategoryId, with its variations listed inside.
 */
package se.st1.st1mobility.feature.food.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys allergenes and variations map to fields with other names, and description,
 * foodType, foodAllergens and price are the fields declared nullable.
 */
data class FoodProduct(
    @SerializedName(value = "productId")
    val productId: String,
    @SerializedName(value = "parentCategoryId")
    val parentCategoryId: String,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "longDescription")
    val longDescription: String,
    @SerializedName(value = "imageUrl")
    val imageUrl: String,
    @SerializedName(value = "imageLargeUrl")
    val imageLargeUrl: String,
    @SerializedName(value = "onlyPloq")
    val onlyPloq: Boolean,
    @SerializedName(value = "foodType")
    val foodType: FoodProductType?,
    @SerializedName(value = "allergenes")
    val foodAllergens: List<FoodAllergen>?,
    @SerializedName(value = "price")
    val price: Double?,
    @SerializedName(value = "variations")
    val productVariations: List<FoodProductVariation>,
)
