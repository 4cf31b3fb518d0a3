/*
 * Immutable place result carrying a country, a display name and a place id.
 */
package se.st1.st1mobility.core.data.model.station

data class Place(
    val country: String,
    val name: String,
    val placeId: String,
)
