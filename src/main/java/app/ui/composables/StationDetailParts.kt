package app.ui.composables

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.MessageScreens
import app.ui.layout.callComposable
import com.google.android.gms.maps.model.LatLng
import se.st1.st1mobility.core.data.model.station.Station

// Parts of the station detail content (app.map.StationMapMarkerContent), in the lowered form its
// calls take: the Composer and the changed bits (and a default mask) come last.

/** The station detail's map. */
object HeaderRow {
    /**
     * The map centred on [location] with the station's marker, in the dark style when [isDarkMode].
     * The map is not rendered here, so the marker takes no clicks and [onMarkerClick] is not called.
     */
    @JvmStatic
    fun LocationMap(location: LatLng, station: Station?, onMarkerClick: () -> Unit, isDarkMode: Boolean, composer: Composer?, changed: Int) {
        composer!!.callComposable(changed) { MessageScreens.showStationMarker(location, station, isDarkMode) }
    }
}

/** The station detail's station card. */
object TitleText {
    /** The station's card (brand, name, address, services); a click on it runs [onStationClick]. */
    @JvmStatic
    fun StationCard(station: Station, onStationClick: () -> Unit, composer: Composer?, changed: Int) {
        composer!!.callComposable(changed) {
            MessageScreens.showStationCard(
                station.id, station.name, station.brand, station.address, station.services, station.isGvrOrTokheimFueling(), onStationClick,
            )
        }
    }
}

/** A spinning progress indicator with strokes [strokeWidth] dp wide. Bit 0 of [defaults] set means [modifier] was left out. */
fun LoadingIndicator(modifier: Modifier?, strokeWidth: Int, composer: Composer?, changed: Int, defaults: Int) {
    val indicatorModifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
    composer!!.callComposable(changed) {
        CircularProgressIndicator(indicatorModifier, strokeWidth = strokeWidth.dp)
    }
}
