package app.ui.stations

import android.content.Context
import app.home.stationMarkerIcon
import app.map.ClusterMarker
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator

/** The marker of a single station: its brand's marker drawable, the default pin for other brands. */
class StationMarkerIcons(private val context: Context) {
    fun getIcon(item: ClusterMarker): BitmapDescriptor {
        val bitmap = stationMarkerIcon(item.station, context)
        return if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap) else BitmapDescriptorFactory.defaultMarker()
    }
}

/**
 * The marker of a group of stations: a bubble with the number of stations in it, made once per
 * count and reused. The map is not animated here, so [animate] draws the same bubble.
 */
class ClusterCountIcons(context: Context) {
    private val generator = IconGenerator(context)
    private val icons = HashMap<Int, BitmapDescriptor>()

    fun getIcon(count: Int, animate: Boolean): BitmapDescriptor =
        icons.getOrPut(count) { BitmapDescriptorFactory.fromBitmap(generator.makeIcon(count.toString())) }
}
