package se.st1.st1mobility.feature.fueling.data.model

import localization.LocalizedName

enum class FuelingDeliveryNoteStatus(private val status: String) {
    @LocalizedName("null")
    NONE("NONE"),

    @LocalizedName("CANCELLED")
    CANCELLED("CANCELLED"),

    @LocalizedName("completed")
    COMPLETED("completed");

    /**
     * Returns the constructor string, which is "NONE" for NONE even though its annotation reads
     * "null".
     */
    fun getStatus(): String {
        return status
    }
}
