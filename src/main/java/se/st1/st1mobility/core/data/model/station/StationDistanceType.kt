package se.st1.st1mobility.core.data.model.station

import f6.LocalizedName

/**
 * Each constant's value and annotation repeat its own name exactly.
 */
enum class StationDistanceType(val value: String) {
    @LocalizedName("REAL")
    REAL("REAL"),

    @LocalizedName("VIRTUAL")
    VIRTUAL("VIRTUAL")
}
