package se.st1.st1mobility.feature.food.data.model

import f6.LocalizedName

/**
 * Each constant's type string equals both its name and its annotated value.
 */
enum class FoodAllergen(
    val type: String,
) {
    @LocalizedName(value = "VL")
    VL("VL"),

    @LocalizedName(value = "M")
    M("M"),

    @LocalizedName(value = "V")
    V("V"),

    @LocalizedName(value = "G")
    G("G"),

    @LocalizedName(value = "L")
    L("L"),
}
