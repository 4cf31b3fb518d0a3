/*
 * Sealed list row: either a city row wrapping a Place or a station row wrapping a Station.
 */
package se.st1.st1mobility.core.data.model.station

sealed class StationListItem {
    data class CityItem(val place: Place) : StationListItem()
    data class StationItem(val station: Station) : StationListItem()
}
