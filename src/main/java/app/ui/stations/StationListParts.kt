package app.ui.stations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import se.st1.st1mobility.core.model.station.StationBrand

/**
 * One station of the list, drawn by the station lists' row (app.station.ui.StationRow): its name (the
 * brand when it has none) and distance in km, its address with "24h" under it for a station open all
 * day, and its services. A click anywhere on the row runs [onClick].
 */
@Composable
fun StationRow(
    name: String?,
    address: String?,
    brand: StationBrand,
    distance: Int?,
    services: Set<String>,
    isOpen24Hours: Boolean?,
    onClick: () -> Unit,
) {
    val addressText = if (isOpen24Hours == true) listOfNotNull(address, "24h").joinToString("\n") else address
    app.station.ui.StationRow(name, addressText, brand, distance?.let { "$it km" }, services, onClick)
}

/**
 * The chosen filters as a row of chips above the list: a click on one removes it through
 * [onFilterClick]; "Clear" removes them all. Nothing shows while no filter is chosen.
 */
@Composable
fun StationSearchFilters(
    onClearFilters: () -> Unit,
    onFilterClick: (String) -> Unit,
    filters: List<String>,
    searchQuery: String,
) {
    if (filters.isEmpty()) return
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        LazyRow(Modifier.weight(1f)) {
            items(filters) { filter ->
                TextButton(onClick = { onFilterClick(filter) }) { Text(filter.substringAfterLast('/')) }
            }
        }
        TextButton(onClick = onClearFilters) { Text("Clear") }
    }
}

/** The message shown in place of an empty station list. */
@Composable
fun EmptyStationItemContent(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(16.dp).testTag("EmptyStationList"))
}

/** The spinner shown while the stations load. */
@Composable
fun loadingSpinner() {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
    }
}
