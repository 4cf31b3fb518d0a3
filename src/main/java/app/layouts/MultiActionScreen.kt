/*
 * Picks the screen of a navigation destination by a kind number and hands it four untyped
 * arguments, which are cast to what that screen needs. Kind 14 passes them to ProfileScreen in
 * order, and kind 15 uses only the fourth, as the NavHostController. The station detail screen
 * collects StationDetailViewModel's state and draws a map with a marker, the station's details
 * and, for a registered user, a button into the fueling graph.
 */
package app.layouts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.station.ui2.StationDetailUiState
import app.settings.ProfileScreen
import app.station.ui2.StationDetailViewModel
import app.ui.layout.callComposable
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import se.st1.st1mobility.R

/**
 * A screen that gets several navigation actions; [kind] selects it. Kind 15 is the station detail
 * (station_detail_route/{stationId}), whose fourth argument is the NavHostController. Kind 14 is the
 * profile menu (profile_route): the NavHostController, then its login, payment cards and receipts
 * actions.
 */
class MultiActionScreen(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            // Any other kind draws nothing.
            when (kind) {
                14 -> ProfileScreen(first as NavHostController, second as () -> Unit, third as () -> Unit, fourth as () -> Unit)
                // hiltViewModel(entry) ties the view model to this back stack entry, so each
                // opened station detail gets its own.
                15 -> StationDetailScreen(hiltViewModel(entry), fourth as NavHostController)
                else -> {}
            }
        }
    }
}

@Composable
private fun StationDetailScreen(viewModel: StationDetailViewModel, navController: NavHostController) {
    val state by viewModel.uiState.collectAsState()
    val uiState = state as StationDetailUiState
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("StationDetailScreen")) {
        // The map is not rendered here; it is centred on the station.
        val cameraPositionState = rememberCameraPositionState {
            // The remember block runs only once, so the camera starts at the first location the
            // state holds and does not follow later changes to it.
            position = CameraPosition.Builder().target(uiState.location).zoom(14f).build()
        }
        GoogleMap(cameraPositionState = cameraPositionState) {
            Marker(MarkerState(uiState.location))
        }
        TextButton(onClick = { navController.popBackStack() }) { Text("Back") }
        val station = uiState.station
        // While loading a spinner is drawn; with no station and no loading only the map and Back
        // are drawn. In both cases return@Column ends the column's content here.
        if (uiState.loading || station == null) {
            if (uiState.loading) CircularProgressIndicator(Modifier.padding(16.dp))
            return@Column
        }
        Column(Modifier.padding(16.dp)) {
            Text(station.name ?: station.brand.value)
            Text(station.brand.value)
            // The street is preferred over the address, null parts are dropped and the rest are
            // joined: street "Main 1", postcode null, city "X" give "Main 1, X".
            Text(listOfNotNull(station.street ?: station.address, station.postcode, station.city).joinToString(", "))
            // A null open state shows no open or closed text.
            station.isOpenNow()?.let { open ->
                Text(stringResource(if (open) R.string.location_open else R.string.location_closed))
            }
            station.getTodayOpeningHours().takeIf { it.isNotEmpty() }?.let { Text(it) }
            station.telephone?.let { Text(it) }
            // The grades sold here, and the gas price of a gas station.
            for (fuel in station.fuels) Text(fuel)
            station.gasPrice?.let { Text(it) }
            // Services are sorted, then only the text after the last slash is shown:
            // "a/b/car_wash" becomes "car_wash".
            for (service in station.services.sorted()) {
                Text(service.substringAfterLast('/'))
            }
            // Only a registered user can fuel and pay.
            if (uiState.userRegistered) {
                // The station id goes into the fueling_graph route.
                Button(onClick = { navController.navigate("fueling_graph/${station.id}") }, Modifier.padding(top = 16.dp)) {
                    Text("Refuel")
                }
            }
        }
    }
}
