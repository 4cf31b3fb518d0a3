/*
 * Gson model of one product grade that a dispenser offers.
 */
package se.st1.st1mobility.core.data.model.fueling

import com.google.gson.annotations.SerializedName

/**
 * availableForPurchase is false when this is built in Kotlin without that argument.
 */
data class DispenserGrade(
    @SerializedName("availableForPurchase") var availableForPurchase: Boolean = false,
    @SerializedName("name") var name: String,
    @SerializedName("productCode") var productCode: String,
)
