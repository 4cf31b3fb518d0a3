package app.ui.stations

import app.map.ClusterMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

/** A click on a group marker zooms the map one step in, centred on the group. */
class ClusterZoomListener(private val map: GoogleMap) : ClusterManager.OnClusterClickListener<ClusterMarker> {
    override fun onClusterClick(cluster: Cluster<ClusterMarker>): Boolean {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, map.cameraPosition.zoom + 1f))
        return true
    }
}

/** A click on a single station's marker hands its station to [onClick]. */
class StationItemClickListener(
    private val onClick: (Any?) -> Any?,
) : ClusterManager.OnClusterItemClickListener<ClusterMarker> {
    override fun onClusterItemClick(item: ClusterMarker): Boolean {
        onClick(item.station)
        return true
    }
}
