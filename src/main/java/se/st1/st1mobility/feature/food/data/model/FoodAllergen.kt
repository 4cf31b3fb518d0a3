/*
 * Allergen codes that Gson reads from a product's allergenes array.
 */
package se.st1.st1mobility.feature.food.data.model

import com.google.gson.annotations.SerializedName

/**
 * type repeats the JSON name, and Gson reads unlisted codes as null.
 */
enum class FoodAllergen(
    val type: String,
) {
    @SerializedName(value = "VL")
    VL("VL"),

    @SerializedName(value = "M")
    M("M"),

    @SerializedName(value = "V")
    V("V"),

    @SerializedName(value = "G")
    G("G"),

    @SerializedName(value = "L")
    L("L"),
}
