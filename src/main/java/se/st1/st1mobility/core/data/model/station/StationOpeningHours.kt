/*
 * Groups the opening hours listed for one date.
 */
package se.st1.st1mobility.core.data.model.station

data class StationOpeningHours(
    val date: String,
    val openHours: Set<OpeningHours>
) {
    /**
     * Anything but true from is24Hours fails the check, and an empty set passes.
     */
    val allHoursFlagged: Boolean
        get() = openHours.all { it.is24Hours() == true }
}
