/*
 * Maps delivery note status strings from JSON to constants; the JSON string "null", not a JSON
 * null, becomes NONE, whose getStatus returns "NONE".
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

enum class FuelingDeliveryNoteStatus(private val status: String) {
    @SerializedName("null")
    NONE("NONE"),

    @SerializedName("CANCELLED")
    CANCELLED("CANCELLED"),

    @SerializedName("completed")
    COMPLETED("completed");

    fun getStatus(): String {
        return status
    }
}
