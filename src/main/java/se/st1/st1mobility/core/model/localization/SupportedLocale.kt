/*
 * Supported locale tags that Gson maps to and from JSON strings; SV_RFI pairs Swedish with the
 * Finland region.
 */
package se.st1.st1mobility.core.model.localization

import com.google.gson.annotations.SerializedName

enum class SupportedLocale(val value: String) {
    @SerializedName("en")
    EN("en"),

    @SerializedName("fi")
    FI("fi"),

    @SerializedName("sv")
    SV("sv"),

    @SerializedName("sv-FI")
    SV_RFI("sv-FI")
}
