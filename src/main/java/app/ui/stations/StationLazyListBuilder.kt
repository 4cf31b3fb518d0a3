/*
 * Builds the station list's lazy content: one header item first, then count rows drawn by
 * DetailView. The count must not exceed stations.size, or indexing the list fails.
 */
package app.ui.stations

import androidx.compose.foundation.lazy.LazyListScope
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationListResult

fun StationLazyListBuilder(
    count: Int,
    showHeader: Boolean,
    stations: List<StationListResult>,
    showDistance: Boolean,
    onPlaceClick: (Any?) -> Unit,
    onStationClick: (Station) -> Unit,
): LazyListScope.() -> Unit = {
    item(content = StationListHeaderItem(showHeader))

    items(count, itemContent = DetailView(stations, showDistance, onPlaceClick, onStationClick))
}
