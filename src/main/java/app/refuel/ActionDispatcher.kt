/*
 * Dispatches one callable object to several behaviours by an integer kind fixed at construction.
 * Kinds 0, 1, 2, 5 and 9 handle screen events against the view model held in target, and kinds 4
 * and 6 forward events to the view model's own handler. Kind 3 prepares a VideoView, kinds 7 and 8
 * filter stations, and any other kind sets navigation options. Both target and the invoke argument
 * are untyped, so each branch casts them, and a wrong pairing fails with a ClassCastException only
 * when called. Work is launched in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package app.refuel

import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.home.HomeViewModel
import app.action.Refuel
import app.home.event.FetchNearestStation
import app.home.event.HomeEvent
import app.home.event.MarketingItemSelected
import app.home.event.NotificationPermissionResult
import app.home.event.RefreshRequested
import app.home.event.ScreenOpened
import app.home.event.StartAutoRefresh
import app.home.event.StopAutoRefresh
import app.home.event.TrackMarketingEvent
import app.marketing.MarketingCloudRequest
import app.navigation.AppNavigator
import app.offers.OfferViewModel
import app.onboarding.ConfirmClicked
import app.onboarding.InputChanged
import app.onboarding.SignUpEvent
import app.onboarding.SignUpViewModel
import app.onboarding.SubmitClicked
import app.settings.AccountEvent
import app.settings.AccountRefreshRequested
import app.settings.AccountViewModel
import app.settings.ProfileViewModel
import app.settings.SettingsEvent
import app.settings.SettingsViewModel
import account.actions.ProfileUiState
import app.status.StatusViewModel
import app.status.event.RetryClicked
import app.status.event.StatusEvent
import app.video.VideoPreparedListener
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.model.marketing.Offer
import se.st1.st1mobility.core.model.station.StationBrand

/**
 * Event handlers, station filters and navigation options of several screens, chosen by [kind].
 */
class ActionDispatcher(private val kind: Int, private val target: Any?) : (Any?) -> Any? {

    /**
     * For kind 7, target must be a StationBrand. Any other kind checks whether latitude or
     * longitude equals 0.0. For example, latitude 0.0 with longitude 18.0 matches. A null location
     * or null coordinate gives a null comparison, which is not 0, so that station does not match.
     */
    fun matchesStation(station: Station): Boolean {
        return when (kind) {
            7 -> station.brand == target as StationBrand
            // Stations whose coordinates are missing
            else -> station.location?.latitude?.compareTo(0.0) == 0 ||
                station.location?.longitude?.compareTo(0.0) == 0
        }
    }

    /**
     * Returns Unit for event handlers and navigation, the prepared VideoView for kind 3, and a
     * Boolean for kinds 7 and 8. The value must have the type that its branch casts it to.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = value as HomeEvent
                val viewModel = target as HomeViewModel
                if (event is ScreenOpened) {
                    // Loading runs in viewModelScope, so invoke returns before it finishes.
                    viewModel.viewModelScope.launch { viewModel.loadContent() }
                } else if (event is RefreshRequested) {
                    // The flag is set before refresh is launched, so the UI sees it at once,
                    // before any refresh work runs.
                    viewModel.mutableUiState.update { it.copy(isRefreshing = true) }
                    viewModel.viewModelScope.launch { viewModel.refresh() }
                } else if (event is MarketingItemSelected) {
                    // A null item clears the selection and hides it; a non-null item both selects
                    // it and shows it.
                    viewModel.mutableUiState.update {
                        it.copy(selectedMarketingItem = event.item, isMarketingItemVisible = event.item != null)
                    }
                } else if (event is TrackMarketingEvent) {
                    // The payload goes to the marketing SDK wrapped in a MarketingCloudRequest; no
                    // view model state changes.
                    SFMCSdk.requestSdk(MarketingCloudRequest(event.payload))
                } else if (event is StartAutoRefresh) {
                    // Starts at most one auto-refresh job. A repeated start while a job is stored
                    // is ignored, and enabled = false neither starts nor stops anything.
                    if (viewModel.autoRefreshJob == null && event.enabled) {
                        viewModel.autoRefreshJob = viewModel.viewModelScope.launch { viewModel.runAutoRefresh() }
                    }
                } else if (event is StopAutoRefresh) {
                    val job = viewModel.autoRefreshJob
                    if (job != null) {
                        job.cancel()
                        // Clearing the reference lets a later StartAutoRefresh launch a new job. A
                        // stop with no stored job does nothing.
                        viewModel.autoRefreshJob = null
                    }
                } else if (event is FetchNearestStation) {
                    viewModel.viewModelScope.launch { viewModel.fetchNearestStation(event.latitude, event.longitude) }
                } else if (event is NotificationPermissionResult) {
                    viewModel.setNotificationsGranted(event.granted)
                } else if (event is Refuel) {
                    viewModel.viewModelScope.launch { viewModel.requestRefuel() }
                }
                // Event types without a branch fall through to this Unit and are ignored.
                Unit
            }
            1 -> {
                val event = value as SignUpEvent
                val viewModel = target as SignUpViewModel
                if (event is SubmitClicked) {
                    viewModel.viewModelScope.launch { viewModel.submit() }
                } else if (event is InputChanged) {
                    // The input and its validity both come from the event; validity is not
                    // recomputed here.
                    viewModel.mutableUiState.update { it.copy(input = event.value, isInputValid = event.isValid) }
                } else if (event is ConfirmClicked) {
                    viewModel.viewModelScope.launch { viewModel.confirm(event.value) }
                }
                Unit
            }
            2 -> {
                // A null offer clears the selected offer.
                val offer = value as Offer?
                (target as OfferViewModel).mutableUiState.update { it.copy(selectedOffer = offer) }
                Unit
            }
            3 -> {
                val view = target as VideoView
                view.requestFocus()
                // The listener is built around the same view, and the view is returned so the
                // caller gets it back ready to use.
                view.setOnPreparedListener(VideoPreparedListener(view))
                view
            }
            4 -> {
                // The settings screen's events go to the view model's own handler.
                (target as SettingsViewModel).onEvent(value as SettingsEvent)
                Unit
            }
            5 -> {
                val event = value as AccountEvent
                val viewModel = target as AccountViewModel
                if (event is AccountRefreshRequested) {
                    // loadInboxMessages is called directly, not launched here. Other account
                    // events are ignored.
                    viewModel.loadInboxMessages()
                }
                Unit
            }
            6 -> {
                // The profile screen's actions go to the view model's own handler.
                (target as ProfileViewModel).onAction(value as ProfileUiState)
                Unit
            }
            // Kinds 7 and 8 share matchesStation, which chooses brand or coordinate filtering from
            // kind.
            7 -> matchesStation(value as Station)
            8 -> matchesStation(value as Station)
            9 -> {
                val event = value as StatusEvent
                val viewModel = target as StatusViewModel
                if (event is RetryClicked) {
                    // isLoading is set true before retry is launched. Other status events are
                    // ignored.
                    viewModel.mutableUiState.update { it.copy(isLoading = true) }
                    viewModel.viewModelScope.launch { viewModel.retry() }
                }
                Unit
            }
            else -> {
                // Every kind not matched above lands here, including negative values and values
                // above 9.
                val builder = value as NavOptionsBuilder
                val navigator = target as AppNavigator
                // Popping up to the graph's start destination with saveState stops the back stack
                // from growing on repeated navigation and saves the popped destinations' state.
                builder.popUpTo(navigator.navController.graph.findStartDestination().id) { saveState = true }
                // launchSingleTop avoids a second copy when the destination is already on top.
                // restoreState brings back state saved by an earlier popUpTo.
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }
        }
    }
}
