/*
 * Returns the per-index body for a lazy list of mixed results. The result at each index chooses a
 * StationRow or a PlaceItem, and any other result kind draws nothing.
 */
package app.ui.stations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.encoders.PlaceItem
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationListResult

/**
 * The index must lie within stations, because stations[index] throws otherwise, so the caller's
 * item count must not exceed the list size.
 */
fun DetailView(
    stations: List<StationListResult>,
    showDistance: Boolean,
    onPlaceClick: (Any?) -> Unit,
    onStationClick: (Station) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (val result = stations[index]) {
        is StationListResult.ListResultStation -> {
            val station = result.station
            // Distance is passed as null when showDistance is false. For example,
            // showDistance=false gives null whatever station.distance holds.
            StationRow(
                station.name,
                station.address,
                station.brand,
                if (showDistance) station.distance else null,
                station.services,
                station.isOpen24Hours(),
                { onStationClick(station) },
            )
        }
        is StationListResult.ListResultPlace -> {
            PlaceItem(result.place, onPlaceClick)
        }
        else -> {}
    }
}
