/*
 * One purchasable variation of a product, read by Gson from the variations array.
 */
package se.st1.st1mobility.feature.food.data.model

import com.google.gson.annotations.SerializedName

/**
 * Short JSON keys such as id, name and price map to prefixed field names.
 */
data class FoodProductVariation(
    @SerializedName(value = "id")
    val productVariationId: String,
    @SerializedName(value = "contentType")
    val productVariationContentType: String,
    @SerializedName(value = "name")
    val productVariationName: String,
    @SerializedName(value = "price")
    val productVariationPrice: Double,
)
