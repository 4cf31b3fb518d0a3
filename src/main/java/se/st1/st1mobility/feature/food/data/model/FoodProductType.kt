package se.st1.st1mobility.feature.food.data.model

import f6.LocalizedName

/**
 * Only two constants; each type string matches its constant's name.
 */
enum class FoodProductType(
    val type: String,
) {
    @LocalizedName(value = "VEGAN")
    VEGAN("VEGAN"),

    @LocalizedName(value = "VEG")
    VEG("VEG"),
}
