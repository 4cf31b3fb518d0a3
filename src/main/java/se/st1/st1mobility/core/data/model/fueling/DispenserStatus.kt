/*
 * Dispenser states, where Gson maps each lowercase JSON string to a constant and value keeps the
 * same string.
 */
package se.st1.st1mobility.core.data.model.fueling

import com.google.gson.annotations.SerializedName

enum class DispenserStatus(val value: String) {

    @SerializedName("busy") BUSY("busy"),
    @SerializedName("config") CONFIG("config"),
    @SerializedName("error") ERROR("error"),
    @SerializedName("idle") IDLE("idle"),
    @SerializedName("stop") STOP("stop"),
    /**
     * Gson leaves the field null, not UNKNOWN, for a string outside these names.
     */
    @SerializedName("unknown") UNKNOWN("unknown"),
}
