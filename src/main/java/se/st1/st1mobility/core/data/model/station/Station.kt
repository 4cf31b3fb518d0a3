/*
 * Mutable station record with address, brand, service sets, dated opening hours and distance, plus
 * helpers that derive open status, display text and brand. isOpenNow and getTodayOpeningHours pick
 * today's StationOpeningHours entry by parsing its ISO date, then use that entry's OpeningHours
 * intervals. Equality and hashing use only id. Because id is a var, changing it while the station
 * sits in a hash set or map breaks lookup.
 */
package se.st1.st1mobility.core.data.model.station

import se.st1.st1mobility.core.model.station.StationBrand
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.roundToInt

data class Station(
    var id: String,
    var name: String? = null,
    var address: String? = null,
    var brand: StationBrand,
    var location: StationLocation? = null,
    var street: String? = null,
    var municipality: String? = null,
    var postcode: String? = null,
    var city: String? = null,
    var fullAddress: String? = null,
    var countryCode: String? = null,
    var telephone: String? = null,
    var fuels: Set<String>,
    var services: Set<String>,
    var stationTypes: Set<String>,
    var storeOpeningHours: Set<StationOpeningHours>,
    var distance: Int? = null,
    var distanceInMeters: Int? = null,
    var fuelingCodeSystem: StationFueling,
    var gasPrice: String? = null,
    var vehicleTypes: Set<String>,
    var cardTypes: Set<String>,
    var operator: String? = null,
) {

    fun isOpenNow(): Boolean? {
        // Returns null when the set is empty or when no entry's date equals today. Otherwise it is
        // true if any of today's intervals contains the current local time.
        return if (storeOpeningHours.isEmpty()) {
            null
        } else {
            val currentDate = LocalDate.now()
            val storeOpeningHoursForToday =
                storeOpeningHours.firstOrNull { LocalDate.parse(it.date) == currentDate }
            val timeNow = LocalTime.now()
            storeOpeningHoursForToday?.openHours?.any {
                it.isOpenAt(
                    timeNow
                )
            }
        }
    }

    /**
     * Dates are ignored, so every stored day, past or future, must be flagged as all hours.
     */
    fun isOpen24Hours(): Boolean? {
        return if (storeOpeningHours.isEmpty()) {
            null
        } else {
            // Equivalent to all { allHoursFlagged }, so it is true only when every entry is
            // flagged.
            storeOpeningHours.any { !it.allHoursFlagged }.not()
        }
    }

    fun getTodayOpeningHours(): String {
        val storeOpeningHoursForToday =
            storeOpeningHours.firstOrNull { LocalDate.parse(it.date) == LocalDate.now() }
        // With no entry for today the result is an empty string. Several ranges are joined with
        // line breaks, for example 06:00 - 12:00 with 13:00 - 24:00 on the next line.
        return buildString {
            storeOpeningHoursForToday?.openHours?.forEachIndexed { index, hours ->
                if (index == 0) {
                    append(hours.formatRange())
                } else {
                    append("\n")
                    append(hours.formatRange())
                }
            }
        }.toString()
    }

    fun hasPloqService() = services.contains("sweden/butik-ploq")

    fun hasWelcomeInService() = services.contains("sweden/butik-welcomein")

    val distanceText: String?
        get() {
            val dis = distanceInMeters
            return dis?.let {
                // Distances below 100000 m show one decimal, so 1234 m gives 1.2 km. At 100000 m
                // or more the value rounds to whole km, so 123456 m gives 123 km. The default
                // locale sets the decimal separator.
                if (it in 0..99999) {
                    "%.1f km".format(it.toDouble() / 1000.0)
                } else {
                    "%d km".format((it.toDouble() / 1000).roundToInt())
                }
            }
        }

    fun isGvrOrTokheimFueling() =
        fuelingCodeSystem == StationFueling.GVR || fuelingCodeSystem == StationFueling.TOKHEIM

    val brandFromServices: StationBrand?
        get() {
            if (brand != StationBrand.Ploq && brand != StationBrand.WelcomeIn) {

                // Only an exact sweden/ploq or sweden/welcomein entry maps to a brand. Only the
                // first service containing either word is checked, so if that first match is
                // sweden/butik-ploq the result is null.
                return when (services.firstOrNull { it.contains("ploq") || it.contains("welcomein") }) {
                    "sweden/ploq" -> StationBrand.Ploq
                    "sweden/welcomein" -> StationBrand.WelcomeIn
                    else -> null
                }
            } else {
                return brand
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Station

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
