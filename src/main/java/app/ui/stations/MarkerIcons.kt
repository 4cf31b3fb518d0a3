package app.ui.stations

import android.content.Context
import app.home.loadMarkerIcon
import app.map.ClusterMarker
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator
import se.st1.st1mobility.R
import se.st1.st1mobility.core.model.station.StationBrand

/** The marker of a single station: its brand's marker drawable, the default pin for other brands. */
class StationMarkerIcons(private val context: Context) {
    fun getIcon(item: ClusterMarker): BitmapDescriptor {
        val station = item.station
        val resId = when (station.brand) {
            StationBrand.ST1 -> R.drawable.marker_main_brand
            StationBrand.Shell -> when {
                station.hasPloqService() -> R.drawable.marker_circle_k_first_variant
                station.hasWelcomeInService() -> R.drawable.marker_circle_k_second_variant
                else -> R.drawable.marker_circle_k
            }
            StationBrand.Ploq -> R.drawable.marker_okq8
            StationBrand.WelcomeIn -> R.drawable.marker_texaco
            StationBrand.ST1Biogas -> R.drawable.marker_other_gas
            else -> null
        }
        val bitmap = resId?.let { loadMarkerIcon(it, context) }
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
