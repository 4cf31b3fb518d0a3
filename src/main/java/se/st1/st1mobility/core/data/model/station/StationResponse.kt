/*
 * Wraps a list of Station objects under the stations field.
 */
package se.st1.st1mobility.core.data.model.station

data class StationResponse(
    val stations: List<Station>
)
