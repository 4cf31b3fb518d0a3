package app.home

import androidx.lifecycle.ViewModel
import app.domain.offer.MainOfferLoader
import app.domain.offer.NearestStationFinder
import app.localization.currentRegionLocale
import app.places.FetchAds
import app.refuel2.LocationTracker
import app.repository.AdsRepository
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.fueling.RefuelState
import se.st1.st1mobility.core.data.model.fueling.RefuelStatus
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.marketing.Offer

/**
 * The home dashboard: nearest station, main offer and ads. ActionDispatcher kind 0 turns the
 * screen's HomeEvents into calls here.
 */
class HomeViewModel(
    private val nearestStationFinder: NearestStationFinder,
    private val mainOfferLoader: MainOfferLoader,
    private val adsRepository: AdsRepository,
    private val locationTracker: LocationTracker,
) : ViewModel() {

    val mutableUiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = mutableUiState.asStateFlow()

    private val refuelSheet = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Emits true when the refuel sheet is to be shown. */
    val homeState: SharedFlow<Boolean> = refuelSheet.asSharedFlow()

    var autoRefreshJob: Job? = null

    /** Loads the main offer, the ads and the nearest station side by side. */
    suspend fun loadContent() = coroutineScope {
        launch { loadMainOffer() }
        launch { loadAds() }
        launch { fetchNearestStation(null, null) }
    }

    /** Loads everything again, then clears the refreshing flag. */
    suspend fun refresh() {
        loadContent()
        mutableUiState.update { it.copy(isRefreshing = false) }
    }

    /** Refreshes every [AUTO_REFRESH_MILLIS] until the job is cancelled. */
    suspend fun runAutoRefresh() {
        while (true) {
            delay(AUTO_REFRESH_MILLIS)
            refresh()
        }
    }

    private suspend fun loadMainOffer() {
        // The first offer of the list is the main offer.
        val offer: Resource<Offer?> = when (val result = mainOfferLoader.loadMainOffer()) {
            is Resource.Success -> Resource.Success(result.data.firstOrNull() as Offer?)
            is Resource.Failure -> Resource.Failure(result.message, result.code)
        }
        mutableUiState.update { it.copy(mainOffer = offer) }
    }

    private suspend fun loadAds() {
        val country = CountryCode.getSwedish()
        val ads = if (country == null) {
            Resource.Failure("Failed to Get Ads", null)
        } else {
            FetchAds(adsRepository, country, currentRegionLocale())()
        }
        mutableUiState.update { it.copy(ads = ads) }
    }

    /**
     * Finds the nearest station that supports fueling in the app, around the given position or,
     * when either coordinate is null, around the device.
     */
    suspend fun fetchNearestStation(latitude: Double?, longitude: Double?) {
        val position = if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else {
            locationTracker.lastLocation()?.let { LatLng(it.latitude, it.longitude) }
        }
        if (position == null) {
            mutableUiState.update { it.copy(refuelState = RefuelState(RefuelStatus.LOCATION_REQUIRED)) }
            return
        }
        val station = nearestStationFinder.findNearestStation(position)
        mutableUiState.update {
            it.copy(
                nearestStation = station,
                refuelState = if (station != null) {
                    RefuelState(RefuelStatus.VERIFIED, listOf(station))
                } else {
                    RefuelState(RefuelStatus.STATION_REQUIRED)
                },
            )
        }
    }

    /** The refuel shortcut: offers the stations of the refuel state in the refuel sheet. */
    suspend fun requestRefuel() {
        if (uiState.value.refuelState.status == RefuelStatus.NONE) {
            fetchNearestStation(null, null)
        }
        val stations = uiState.value.refuelState.stations
        mutableUiState.update { it.copy(refuelSheetData = stations) }
        refuelSheet.emit(true)
    }

    fun setNotificationsGranted(granted: Boolean) {
        mutableUiState.update { it.copy(notificationsGranted = granted) }
    }

    companion object {
        const val AUTO_REFRESH_MILLIS = 60_000L
    }
}
