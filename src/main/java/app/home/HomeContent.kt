/*
 * Screens and sheets of the home area, driven by a HomeUiState and the caller's callbacks.
 * HomeContent draws the dashboard and reports what the user does through onHomeEvent, while
 * MapView, ShowNearestStationCard, ShowThemeDialog and OfferBottomSheet leave navigation and
 * closing to lambdas of the caller. StationPrefillData and RefuelIntentData carry only a station
 * id from a click to those lambdas. The sheets get their SheetState from the caller, and the
 * caller decides when they and the dialog are shown.
 */
package app.home

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics.Click
import app.action.Refuel
import app.delegates.LocalEventForwarder
import app.datastore.RegistrationStatus
import app.home.event.HomeEvent
import app.home.event.MarketingItemSelected
import app.home.event.RefreshRequested
import app.home.event.ScreenOpened
import app.marketing.ui.MainOffer
import app.marketing.ui.MultipleStationsSheetLogger
import app.marketing.ui.ShowAds
import app.marketing.ui.StationServicesRow
import app.startup2.registrationInfoStore
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.model.marketing.MarketingItem

/** The station the station screen opens with. */
data class StationPrefillData(val stationId: String)

/** The station the refuel flow starts at. */
data class RefuelIntentData(val stationId: String)

/** Height of the home top bar; the content starts below it. */
private val TopBarHeight = 64.dp

/**
 * The home dashboard below the top bar: the refuel shortcut, the tiles of food, car wash, offers
 * and, for a user not registered, log in, the main offer and the ads. Asks for its content when
 * first shown.
 */
@Composable
fun HomeContent(
    uiState: HomeUiState,
    onHomeEvent: (HomeEvent) -> Unit,
    modifier: Modifier = Modifier,
    onFoodNavigation: () -> Unit,
    onOffersNavigate: () -> Unit,
    onLoginNavigate: () -> Unit,
    onCarWashNavigate: () -> Unit,
) {
    // The Unit key runs this once each time HomeContent enters composition, so recompositions do
    // not send ScreenOpened again, but leaving the screen and coming back does.
    LaunchedEffect(Unit) {
        onHomeEvent(ScreenOpened)
    }
    // The stored user, as the app's content reads it: a registered user is logged in.
    val storedUser by LocalContext.current.registrationInfoStore.data.collectAsState(null)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = TopBarHeight)
            .verticalScroll(rememberScrollState())
            .testTag("HomeContent"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The station buttons: food, offers, car wash (Finland) and the refuel shortcut.
        StationServicesRow.StationServices(
            Modifier, onFoodNavigation, onOffersNavigate, onCarWashNavigate, { onHomeEvent(Refuel) },
            currentComposer, 0, 0,
        )
        // storedUser starts as null (the initial value of collectAsState), which makes this false,
        // so the login button is hidden until the store reports an account type other than
        // REGISTERED.
        if (storedUser?.let { it.accountType != RegistrationStatus.REGISTERED } == true) {
            TextButton(onClick = onLoginNavigate, modifier = Modifier.padding(horizontal = 16.dp).testTag("HomeLogin")) {
                Text("Log in")
            }
        }
        // Like the ads below, this draws nothing while the value is still null before its first
        // load; after that the Resource, success or failure, is passed on as it is.
        uiState.mainOffer?.let { offer ->
            MainOffer(offer) { onOffersNavigate() }
        }
        // A picked ad goes back as a MarketingItemSelected event, and the refresh callback sends
        // RefreshRequested; isRefreshing lets the ads show a refresh in progress.
        uiState.ads?.let { ads ->
            ShowAds(
                ads,
                { ad -> onHomeEvent(MarketingItemSelected(ad as MarketingItem)) },
                { onHomeEvent(RefreshRequested) },
                uiState.isRefreshing,
            )
        }
    }
}

/**
 * The home top bar: the nearest station, which opens the station screen, or, without the
 * location permission, a bar that asks for it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun MapView(
    locationPermissionState: MultiplePermissionsState,
    uiState: HomeUiState,
    resourceProvider: Resources,
    context: Context,
    onNearestStation: (StationPrefillData) -> Unit,
) {
    // Reading the station into a local val lets the non-null check below smart-cast it, and each
    // click lambda keeps the station that was drawn.
    val station = uiState.nearestStation
    // The permission is checked first, so without it the permission bar shows even when a nearest
    // station is already known.
    if (!locationPermissionState.allPermissionsGranted) {
        TopAppBar(
            title = { Text("Allow location to find the nearest station") },
            modifier = Modifier
                .testTag("HomeScreenTopBarPermissionDenied")
                .clickable { locationPermissionState.launchMultiplePermissionRequest() },
        )
    } else if (station != null) {
        TopAppBar(
            title = {
                Column {
                    // A station without a name shows its id instead.
                    Text(station.name ?: station.id)
                    station.distanceText?.let { Text(it) }
                }
            },
            modifier = Modifier
                .testTag("HomeScreenTopBarStation")
                .clickable { onNearestStation(StationPrefillData(station.id)) },
        )
    } else {
        // Shown with the permission granted while nearestStation is null: before the first lookup,
        // or when the lookup found no station.
        TopAppBar(title = { Text("Looking for the nearest station") }, modifier = Modifier.testTag("HomeScreenTopBar"))
    }
}

/** Dialog about the nearest station; its action opens the station map. */
@Composable
fun ShowNearestStationCard(
    onDismiss: () -> Unit,
    onRefuelNavigate: () -> Unit,
    isVisible: Boolean,
) {
    // The caller owns the visibility; onDismiss has to set isVisible to false, or the dialog stays
    // up.
    if (isVisible) {
        // The confirm button closes the dialog before navigating, so the dialog is gone once the
        // station map opens.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onDismiss()
                    onRefuelNavigate()
                }) { Text("Show stations") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
            text = { Text("No station near you supports paying at the pump.") },
        )
    }
}

/** The refuel sheet: the stations to refuel at; picking one starts refuelling there. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowThemeDialog(
    onEnable: (RefuelIntentData) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    secondStateUi: List<Station>,
) {
    val tracker = LocalEventForwarder.current
    // The logger runs once each time the sheet enters composition, not on each recomposition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = MultipleStationsSheetLogger(tracker, null) as suspend CoroutineScope.() -> Unit)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, modifier = Modifier.testTag("RefuelSheet")) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // With an empty list the message replaces the rows, since the loop below then draws
            // nothing.
            if (secondStateUi.isEmpty()) {
                Text("No station near you supports paying at the pump.")
            }
            secondStateUi.forEach { station ->
                Text(
                    text = station.name ?: station.id,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The click is logged, the sheet closed, and only then does refuelling
                            // start at the picked station's id.
                            tracker.forward(Click("fueling_station_confirmation_select_station"))
                            onDismiss()
                            onEnable(RefuelIntentData(station.id))
                        }
                        .padding(vertical = 8.dp),
                )
            }
        }
    }
}

/** Sheet that shows a marketing item (an offer or an ad). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfferBottomSheet(
    sheetState: SheetState,
    item: MarketingItem,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, modifier = Modifier.testTag("MarketingItemSheet")) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The long description is preferred; a null long description falls back to the short
            // one, and if both are null no text is drawn.
            item.title?.let { Text(it) }
            (item.descriptionLong ?: item.description)?.let { Text(it) }
            TextButton(onClick = onDismiss) { Text("Close") }
        }
    }
}
