/*
 * Maps each ClusterMarker to its position, as a plain function.
 */
package app.station.ui2

import app.map.ClusterMarker
import com.google.android.gms.maps.model.LatLng

object LatLngValueFunction : (ClusterMarker) -> LatLng {
    override fun invoke(value: ClusterMarker): LatLng = value.position
}
