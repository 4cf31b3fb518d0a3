/*
 * Product diet types whose JSON names Gson maps, with unknown values read as null.
 */
package se.st1.st1mobility.feature.food.data.model

import com.google.gson.annotations.SerializedName

enum class FoodProductType(
    val type: String,
) {
    @SerializedName(value = "VEGAN")
    VEGAN("VEGAN"),

    @SerializedName(value = "VEG")
    VEG("VEG"),
}
