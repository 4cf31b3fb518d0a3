package se.st1.st1mobility.core.model.localization

import f6.c_2

/**
 * Language-region tags; each annotation string matches its value, so edit both together.
 */
enum class RegionLocale(val value: String) {
    @c_2("sv-SE")
    SV_SE("sv-SE"),

    @c_2("en-EU")
    EN_EU("en-EU"),

    @c_2("fi-FI")
    FI_FI("fi-FI"),
}
