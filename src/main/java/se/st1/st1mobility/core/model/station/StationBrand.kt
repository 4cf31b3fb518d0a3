package se.st1.st1mobility.core.model.station

import f6.c_2

/**
 * Constant names differ from values, e.g. ST1Biogas holds "St1_Gas".
 */
enum class StationBrand(val value: String) {
    @c_2("")
    Kosy(""),

    @c_2("HelmiSimpukka")
    HelmiSimpukka("HelmiSimpukka"),

    @c_2("PLOQ")
    Ploq("PLOQ"),

    @c_2("Shell")
    Shell("Shell"),

    @c_2("St1")
    ST1("St1"),

    @c_2("St1_Gas")
    ST1Biogas("St1_Gas"),

    @c_2("TPN")
    TPN("TPN"),

    /**
     * Value contains a space and "ä"; keep it exactly.
     */
    @c_2("Välkommen In")
    WelcomeIn("Välkommen In")
}
