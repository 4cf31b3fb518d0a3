/*
 * Turns a navigation back stack entry into one of two station screens, drawn inside the caller's
 * composer via callComposable. Both screens read the view model's uiState as a StationUiState and
 * talk back only through onEvent. The map screen sends search text, place lookups and location
 * listener start and stop; the filter screen toggles a pending set held in filters, while the map
 * screen lists currentFilters.
 */
package app.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.fueling.action.ApplyStationFilters
import app.fueling.action.ChangeStationFilter
import app.fueling.action.GetLocationForPlace
import app.fueling.action.ResetStationFilters
import app.fueling.action.SearchStations
import app.fueling.action.StartLocationListener
import app.fueling.action.StopLocationListener
import app.map.ClusterMarker
import app.station.ui2.StationMapViewModel
import app.station.ui2.StationUiState
import app.ui.layout.callComposable
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import filters.ExclusiveFilterOption
import filters.FilterKind
import filters.FilterOption
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.station.StationListResult
import se.st1.st1mobility.core.model.station.StationBrand

/**
 * The screens of the station graph: kind 0 the map with the station list and search
 * (station_route), kind 1 the filters (station_filter_route). Both share the StationMapViewModel of
 * [viewModelStoreOwner], so filters chosen on one show on the other.
 */
class StationScreens(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: NavHostController,
    private val kind: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            // Resolving against the passed owner rather than the shown entry ties the view model's
            // lifetime to that owner's store, so moving between the two destinations keeps its
            // state.
            val viewModel: StationMapViewModel = hiltViewModel(viewModelStoreOwner)
            // Any kind other than 0 falls to the filter screen.
            when (kind) {
                0 -> StationMapScreen(viewModel, navController)
                else -> StationFilterScreen(viewModel, navController)
            }
        }
    }
}

@Composable
private fun StationMapScreen(viewModel: StationMapViewModel, navController: NavHostController) {
    val state by viewModel.uiState.collectAsState()
    val uiState = state as StationUiState
    // Seeded from the view model's search term only when first remembered; after that the field
    // keeps its own text.
    var searchTerm by remember { mutableStateOf(uiState.searchTerm) }
    // Position updates run while the screen is shown.
    DisposableEffect(viewModel) {
        // The start runs on entering composition, and the matching stop runs on leaving it or when
        // a different view model arrives.
        viewModel.onEvent(StartLocationListener(true))
        onDispose { viewModel.onEvent(StopLocationListener.instance) }
    }
    Column(Modifier.fillMaxSize().testTag("StationScreen")) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The local text is set before the event so each keystroke shows at once; every
            // change, including clearing to empty, sends the full text as a search.
            OutlinedTextField(
                value = searchTerm,
                onValueChange = {
                    searchTerm = it
                    viewModel.onEvent(SearchStations(it))
                },
                modifier = Modifier.weight(1f).testTag("StationSearchField"),
                label = { Text("Search") },
                singleLine = true,
            )
            TextButton(onClick = { navController.navigate("station_filter_route") }) { Text("Filter") }
        }
        // The summary row appears only while currentFilters holds at least one option.
        if (uiState.currentFilters.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Labels are joined with joinToString's default ", "; e.g. options "St1" and
                // "sweden/carwash" read "St1, carwash".
                Text(
                    (uiState.currentFilters as Set<FilterOption>).joinToString { optionLabel(it) },
                    Modifier.weight(1f),
                )
                TextButton(onClick = { viewModel.onEvent(ResetStationFilters(true)) }) { Text("Reset") }
            }
        }
        // The map itself is not rendered here; the markers are the clustering's items.
        val cameraPositionState = rememberCameraPositionState {
            // The block runs once when the camera state is first remembered, so later
            // currentLocation or zoom changes don't move the camera from this code.
            position = CameraPosition.Builder().target(uiState.currentLocation).zoom(uiState.zoom).build()
        }
        GoogleMap(Modifier.fillMaxWidth().height(160.dp), cameraPositionState) {
            // One marker per cluster item, placed at its position.
            for (marker in uiState.stations as List<ClusterMarker>) {
                Marker(MarkerState(marker.position))
            }
        }
        HorizontalDivider()
        val rows = uiState.places as List<StationListResult>
        when {
            // The spinner shows only while loading with nothing to list; rows already loaded stay
            // visible during a reload, and an empty list when not loading gives the no-stations
            // text.
            uiState.loading && rows.isEmpty() -> CircularProgressIndicator(Modifier.padding(16.dp))
            rows.isEmpty() -> Text(stringResource(R.string.no_stations_found), Modifier.padding(16.dp))
            else -> LazyColumn(Modifier.fillMaxSize().testTag("StationList")) {
                // Without a search term only the nearest stations are listed.
                items(if (uiState.limitStations) rows.take(STATION_LIMIT) else rows) { row ->
                    when (row) {
                        is StationListResult.ListResultPlace -> Column(
                            Modifier.fillMaxWidth().clickable { viewModel.onEvent(GetLocationForPlace(row.place.name)) }.padding(12.dp),
                        ) {
                            // Tapping a place row asks the view model for that place's location by
                            // its name.
                            Text(row.place.name)
                            Text(row.place.country)
                        }
                        is StationListResult.ListResultStation -> Column(
                            Modifier.fillMaxWidth()
                                .clickable { navController.navigate("station_detail_route/${row.station.id}") }
                                .padding(12.dp),
                        ) {
                            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                                // A station without a name falls back to its brand's value, and a
                                // missing distance shows as empty text.
                                Text(row.station.name ?: row.station.brand.value)
                                Text(row.station.distanceText ?: "")
                            }
                            // Street wins over address, then city follows after ", "; e.g. street
                            // null, address "Main 1", city "Town" gives "Main 1, Town", and all
                            // null gives an empty line.
                            Text(listOfNotNull(row.station.street ?: row.station.address, row.station.city).joinToString(", "))
                        }
                    }
                    // Every row, the last included, ends with a divider.
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun StationFilterScreen(viewModel: StationMapViewModel, navController: NavHostController) {
    val state by viewModel.uiState.collectAsState()
    val uiState = state as StationUiState
    // The pending choices this screen toggles, kept apart from the currentFilters shown on the map
    // screen.
    val pending = uiState.filters as Set<FilterOption>
    // Brands are exclusive options; services are those the loaded stations offer.
    val brands = StationBrand.entries.filter { it.value.isNotEmpty() }.map { ExclusiveFilterOption(it.value) }
    // Services of the loaded stations are merged with pending service values, so a chosen service
    // stays listed even if no loaded station offers it. The sorted set drops duplicates and orders
    // by string; e.g. "sweden/wash" and "sweden/air" plus pending "sweden/shop" give air, shop,
    // wash.
    val services = ((uiState.stations as List<ClusterMarker>).flatMap { it.station.services } +
        pending.filter { it.kind == FilterKind.SERVICE }.map { it.value })
        .toSortedSet().map { FilterOption(FilterKind.SERVICE, it) }
    Column(Modifier.fillMaxSize().testTag("StationFilterScreen")) {
        LazyColumn(Modifier.weight(1f)) {
            // Brands come first in StationBrand's entry order, then services in sorted order.
            items(brands + services) { option ->
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.onEvent(ChangeStationFilter(option)) }.padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(optionLabel(option), Modifier.weight(1f))
                    // Tapping the row or its control sends the same toggle; a control shows as
                    // checked when the option is in the pending set.
                    if (option is ExclusiveFilterOption) {
                        RadioButton(selected = option in pending, onClick = { viewModel.onEvent(ChangeStationFilter(option)) })
                    } else {
                        Switch(checked = option in pending, onCheckedChange = { viewModel.onEvent(ChangeStationFilter(option)) })
                    }
                }
            }
        }
        // Cancel and Apply both send their event before popping back to the map screen.
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = {
                // Pending choices go back to the applied ones.
                viewModel.onEvent(ResetStationFilters(false))
                navController.popBackStack()
            }) { Text("Cancel") }
            // Reset sends the same event as the map's Reset but stays on this screen.
            TextButton(onClick = { viewModel.onEvent(ResetStationFilters(true)) }) { Text("Reset") }
            Button(onClick = {
                viewModel.onEvent(ApplyStationFilters.instance)
                navController.popBackStack()
            }) { Text("Apply") }
        }
    }
}

/** A brand shows its name, a service the part after the country ("sweden/carwash" → "carwash"). */
private fun optionLabel(option: FilterOption): String = option.value.substringAfterLast('/')

/**
 * Caps the list when limitStations is set: 35 rows show the first 20, and shorter lists show in
 * full.
 */
private const val STATION_LIMIT = 20
