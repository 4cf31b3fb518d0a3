// Stand-in for maps-compose (com.google.maps.android:maps-compose): the map properties passed to
// GoogleMap.
package com.google.maps.android.compose

import com.google.android.gms.maps.model.MapStyleOptions

class MapProperties(
    val isMyLocationEnabled: Boolean = false,
    val mapStyleOptions: MapStyleOptions? = null,
) {
    fun copy(
        isMyLocationEnabled: Boolean = this.isMyLocationEnabled,
        mapStyleOptions: MapStyleOptions? = this.mapStyleOptions,
    ): MapProperties = MapProperties(isMyLocationEnabled, mapStyleOptions)

    override fun equals(other: Any?): Boolean = other is MapProperties &&
        isMyLocationEnabled == other.isMyLocationEnabled && mapStyleOptions == other.mapStyleOptions

    override fun hashCode(): Int = 31 * isMyLocationEnabled.hashCode() + (mapStyleOptions?.hashCode() ?: 0)
}

/** The map's gesture and control settings passed to GoogleMap. */
class MapUiSettings(
    val scrollGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
)
