package se.st1.st1mobility.core.model.localization

import f6.c_2

/**
 * Plain language codes plus one regional variant; keep annotation and value identical.
 */
enum class SupportedLocale(val value: String) {
    @c_2("en")
    EN("en"),

    @c_2("fi")
    FI("fi"),

    @c_2("sv")
    SV("sv"),

    @c_2("sv-FI")
    SV_RFI("sv-FI")
}
