/*
 * Adapts a station to the clustering library's item interface, so the map's clusterer reads each
 * marker's position, title and snippet straight from the station.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import se.st1.st1mobility.core.data.model.station.Station

/**
 * A station as an item of the map's marker clustering.
 */
class ClusterMarker(val station: Station) : ClusterItem {
    /**
     * Built once when the marker is made; a station with no location, or a missing coordinate, is
     * placed at 0.0 for that coordinate instead of being skipped.
     */
    private val location = LatLng(station.location?.latitude ?: 0.0, station.location?.longitude ?: 0.0)

    override fun getPosition(): LatLng = location

    override fun getTitle(): String? = station.name

    override fun getSnippet(): String? = station.address

    override fun getZIndex(): Float? = null
}
