/*
 * Plain enum of refuel states whose ordinals follow this alphabetical order.
 */
package se.st1.st1mobility.core.data.model.fueling

enum class RefuelStatus {
    ACCOUNT_REQUIRED,
    LOCATION_REQUIRED,
    MULTIPLE_STATIONS,
    NONE,
    STATION_REQUIRED,
    VERIFIED,
}
