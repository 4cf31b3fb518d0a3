package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.common.ShowRetry
import app.ui.stations.IncludesFrom
import app.ui.stations.MarkAsCompleteBySession
import app.ui.stations.StationLazyListBuilder
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationListResult
import ui.sheet.SheetPosition

/** Composables of the home and station screens that their content lambdas call. */
object HomeComposables {
    /**
     * The station list: a spinner while the first stations load, the retry button when offline with
     * nothing to show, a message when there are no stations, else the rows. Without a search or
     * filter ([noFilters]) only the nearest stations are listed, under a heading. The list scrolls
     * only while its sheet is expanded; a bar above it shows a refresh in progress.
     */
    @Composable
    fun stationList(
        stations: List<StationListResult>,
        showDistance: Boolean,
        onPlaceClick: (Any?) -> Unit,
        onStationClick: (Station) -> Unit,
        sheetPosition: SheetPosition,
        isLoading: Boolean,
        isRefreshing: Boolean,
        onRetry: () -> Unit,
        isOffline: Boolean,
        noFilters: Boolean,
    ) {
        Column(Modifier.fillMaxWidth()) {
            if (isRefreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
            when {
                isLoading && stations.isEmpty() -> IncludesFrom()
                isOffline && stations.isEmpty() -> ShowRetry(onRetry, false)
                stations.isEmpty() -> MarkAsCompleteBySession()
                else -> {
                    val count = if (noFilters) minOf(stations.size, NEAREST_STATIONS) else stations.size
                    LazyColumn(
                        Modifier.fillMaxWidth().testTag("StationList"),
                        userScrollEnabled = sheetPosition == SheetPosition.EXPANDED,
                    ) {
                        StationLazyListBuilder(count, noFilters, stations, showDistance, onPlaceClick, onStationClick)(this)
                    }
                }
            }
        }
    }

    private const val NEAREST_STATIONS = 20
}
