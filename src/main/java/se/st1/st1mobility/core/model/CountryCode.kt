package se.st1.st1mobility.core.model

import f6.c_2

enum class CountryCode(val country: String) {
    @c_2("FI")
    FINLAND("FI"),

    @c_2("SE")
    SWEDEN("SE");

    companion object {
        /**
         * Returns SWEDEN; find gives a nullable type even though the match always exists.
         */
        fun getSwedish() = entries.find { it.country == "SE" }
    }
}
