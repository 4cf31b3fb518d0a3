package app.map

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.function.Action
import app.function.Function3
import app.station.ui2.StationDetailUiState
import app.ui.TitleText
import app.ui.composables.Column
import app.ui.composables.LoadingIndicator
import app.ui.composables.HeaderRow
import app.ui4.i0_2

/**
 * Content lambda for scope i0_2; neither the scope nor changed is read.
 */
class StationMapMarkerContent(
    private val uiState: StationDetailUiState,
    private val onMarkerClick: Action,
    private val loadingPadding: Dp,
    private val onStationClick: Action
) : Function3<i0_2, Composer?, Int, Unit> {
    override fun invoke(scope: i0_2, composer: Composer?, changed: Int) {
        val currentComposer: Composer? = composer
        // Scrollable column holding the map and, below it, either the loading indicator or the selected station
        Column(
            modifier = androidx.compose.foundation.a_2.n(
                androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.c),
                androidx.compose.foundation.a_2.l(currentComposer)
            )
        ) {
            val location = this.uiState.location
            // An explicit isDarkMode wins; only when it is null does the map use the value from
            // a_2.k.
            val currentIsSystemInDarkTheme =
                this.uiState.isDarkMode ?: androidx.compose.foundation.a_2.k(currentComposer)
            // The map is drawn in every state, above either the indicator or the card.
            HeaderRow.LocationMap(
                location,
                this.uiState.station,
                this.onMarkerClick,
                currentIsSystemInDarkTheme,
                currentComposer,
                72
            )
            // While loading, the station card is hidden; when not loading and no station is set,
            // nothing appears under the map.
            if (this.uiState.isLoading) {
                LoadingIndicator(Modifier.padding(vertical = this.loadingPadding), 4, currentComposer, 48, 0)
            } else {
                val station = this.uiState.station
                if (station != null) {
                    TitleText.StationCard(station, this.onStationClick, currentComposer, 8)
                }
            }
        }
    }
}
