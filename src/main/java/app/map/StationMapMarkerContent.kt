package app.map

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.station.ui2.StationDetailUiState
import app.ui.composables.TitleText
import app.ui.composables.LoadingIndicator
import app.ui.composables.HeaderRow
import app.ui.layout.callComposable

/**
 * Content lambda for the scaffold's padding; the padding is not read.
 */
class StationMapMarkerContent(
    private val uiState: StationDetailUiState,
    private val onMarkerClick: () -> Unit,
    private val loadingPadding: Dp,
    private val onStationClick: () -> Unit
) : (PaddingValues, Composer?, Int) -> Unit {
    override fun invoke(scope: PaddingValues, composer: Composer?, changed: Int) {
        val currentComposer: Composer? = composer
        // Scrollable column holding the map and, below it, either the loading indicator or the selected station
        currentComposer!!.callComposable(changed) {
        Column(
            modifier = Modifier.fillMaxSize().navigationBarsPadding().verticalScroll(rememberScrollState())
        ) {
            val location = uiState.location
            // An explicit isDarkMode wins; only when it is null does the map use the value from
            // the system setting.
            val currentIsSystemInDarkTheme =
                uiState.isDarkMode ?: isSystemInDarkTheme()
            // The map is drawn in every state, above either the indicator or the card.
            HeaderRow.LocationMap(
                location,
                uiState.station,
                onMarkerClick,
                currentIsSystemInDarkTheme,
                currentComposer,
                72
            )
            // While loading, the station card is hidden; when not loading and no station is set,
            // nothing appears under the map.
            if (uiState.loading) {
                LoadingIndicator(Modifier.padding(vertical = loadingPadding), 4, currentComposer, 48, 0)
            } else {
                val station = uiState.station
                if (station != null) {
                    TitleText.StationCard(station, onStationClick, currentComposer, 8)
                }
            }
        }
        }
    }
}
