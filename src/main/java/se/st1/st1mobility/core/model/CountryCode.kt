/*
 * Country codes that Gson reads from and writes to JSON using each constant's serialized name.
 */
package se.st1.st1mobility.core.model

import com.google.gson.annotations.SerializedName

enum class CountryCode(val country: String) {
    @SerializedName("FI")
    FINLAND("FI"),

    @SerializedName("SE")
    SWEDEN("SE");

    companion object {
        /**
         * Matches on the code text, so this returns SWEDEN; find returns null when no entry
         * matches.
         */
        fun getSwedish() = entries.find { it.country == "SE" }
    }
}
