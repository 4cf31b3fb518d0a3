/*
 * Sealed result holding either a Station or a Place; these are not data classes, so equality is
 * identity.
 */
package se.st1.st1mobility.core.data.model.station

sealed class StationListResult {
    class ListResultStation(val station: Station) : StationListResult()
    class ListResultPlace(val place: Place) : StationListResult()
}
