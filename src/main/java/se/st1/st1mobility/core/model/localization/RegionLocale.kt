/*
 * Language-region locale tags; each constant holds the same tag that Gson reads and writes.
 */
package se.st1.st1mobility.core.model.localization

import com.google.gson.annotations.SerializedName

enum class RegionLocale(val value: String) {
    @SerializedName("sv-SE")
    SV_SE("sv-SE"),

    @SerializedName("en-EU")
    EN_EU("en-EU"),

    @SerializedName("fi-FI")
    FI_FI("fi-FI"),
}
