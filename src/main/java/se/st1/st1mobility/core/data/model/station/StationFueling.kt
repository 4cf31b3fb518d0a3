package se.st1.st1mobility.core.data.model.station

import f6.LocalizedName

/**
 * With only these two constants, isGvrOrTokheimFueling is true for every station.
 */
enum class StationFueling(val value: String) {
    @LocalizedName("GVR")
    GVR("GVR"),

    @LocalizedName("TOKHEIM")
    TOKHEIM("TOKHEIM")
}
