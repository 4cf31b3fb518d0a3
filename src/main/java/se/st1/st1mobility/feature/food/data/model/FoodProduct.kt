package se.st1.st1mobility.feature.food.data.model

import f6.LocalizedName

/**
 * Only description, foodType, foodAllergens and price are nullable; every other field is required.
 */
data class FoodProduct(
    @LocalizedName(value = "productId")
    val productId: String,
    @LocalizedName(value = "parentCategoryId")
    val parentCategoryId: String,
    @LocalizedName(value = "description")
    val description: String?,
    @LocalizedName(value = "longDescription")
    val longDescription: String,
    @LocalizedName(value = "imageUrl")
    val imageUrl: String,
    @LocalizedName(value = "imageLargeUrl")
    val imageLargeUrl: String,
    @LocalizedName(value = "onlyPloq")
    val onlyPloq: Boolean,
    @LocalizedName(value = "foodType")
    val foodType: FoodProductType?,
    @LocalizedName(value = "allergenes")
    val foodAllergens: List<FoodAllergen>?,
    @LocalizedName(value = "price")
    val price: Double?,
    @LocalizedName(value = "variations")
    val productVariations: List<FoodProductVariation>,
)
