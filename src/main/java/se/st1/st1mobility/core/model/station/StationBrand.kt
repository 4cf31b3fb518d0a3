/*
 * Station brands that Gson matches against each constant's serialized name when it reads station
 * JSON.
 */
package se.st1.st1mobility.core.model.station

import com.google.gson.annotations.SerializedName

/**
 * Constant names differ from their wire values: for example, "St1_Gas" parses to ST1Biogas, and
 * unknown strings become null.
 */
enum class StationBrand(val value: String) {
    @SerializedName("")
    Kosy(""),

    @SerializedName("HelmiSimpukka")
    HelmiSimpukka("HelmiSimpukka"),

    @SerializedName("PLOQ")
    Ploq("PLOQ"),

    @SerializedName("Shell")
    Shell("Shell"),

    @SerializedName("St1")
    ST1("St1"),

    @SerializedName("St1_Gas")
    ST1Biogas("St1_Gas"),

    @SerializedName("TPN")
    TPN("TPN"),

    @SerializedName("Välkommen In")
    WelcomeIn("Välkommen In")
}
