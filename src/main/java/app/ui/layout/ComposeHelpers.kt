package app.ui.layout

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.stations.StationSelectionContent
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationListResult
import ui.sheet.SheetPosition
import kotlin.math.roundToInt

/** Small app helpers shared by the screens, for lowered (Composer-passing) and plain callers. */
object ComposeHelpers {
    /** Opens url in whatever app handles ACTION_VIEW for it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The string resource id, read in the composition of the given composer. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        composer.callComposable(0) { androidx.compose.ui.res.stringResource(id) }

    // The station list of the station sheet: stationListScreen holds the sheet's position and the
    // chosen place and draws StationSelectionContent; stationListHeader heads the list and
    // emptySearchPrompt stands in for it when a search or filter finds nothing.

    /**
     * The station sheet's list, moved down by [sheetOffset] pixels. The sheet counts as expanded
     * at offset 0 and as between its anchors otherwise.
     */
    @Composable
    fun stationListScreen(
        modifier: Modifier,
        selectedFilters: Set<String>,
        showDistance: Boolean,
        searchQuery: String,
        sheetOffset: Float,
        stations: List<StationListResult>,
        onFilterClick: (String) -> Unit,
        onClearFilters: () -> Unit,
        onStationClick: (Station) -> Unit,
        isLoading: Boolean,
        isRefreshing: Boolean,
        onRetry: () -> Unit,
        isOffline: Boolean,
    ) {
        val sheetPosition = remember(sheetOffset) {
            mutableStateOf(if (sheetOffset <= 0f) SheetPosition.EXPANDED else SheetPosition.OTHER)
        }
        val selection = remember { mutableStateOf(searchQuery) }
        Column(modifier.offset { IntOffset(0, sheetOffset.roundToInt()) }) {
            StationSelectionContent(
                selectedFilters, onClearFilters, onFilterClick, searchQuery, stations, showDistance,
                onStationClick, isLoading, isRefreshing, onRetry, isOffline, sheetPosition, selection,
            )()
        }
    }

    /** The list's heading, shown only when [showHeader] is set (the list of nearest stations). */
    @Composable
    fun stationListHeader(showHeader: Boolean) {
        if (showHeader) {
            Text("Nearest stations", Modifier.fillMaxWidth().padding(12.dp).testTag("StationListHeader"))
        }
    }

    /** Shown in place of the list when a search or filter matches no station. */
    @Composable
    fun emptySearchPrompt() {
        Text(
            androidx.compose.ui.res.stringResource(R.string.no_stations_found),
            Modifier.fillMaxWidth().padding(16.dp).testTag("EmptySearchPrompt"),
        )
    }
}
