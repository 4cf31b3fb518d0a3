package app.home

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.domain.offer.MainOfferLoader
import app.domain.offer.NearestStationFinder
import app.network.api.AdsApi
import app.network.api.OffersApi
import app.network.api.StationApi
import app.offers.OfferViewModel
import app.places.StationRepository
import app.refuel2.LocationTracker
import app.repository.AdsRepository
import app.repository.OffersRepository
import app.settings.InboxViewModel
import app.stations2.StationRemoteSource
import app.stations2.StationsRepository
import backend.Backend
import com.google.android.gms.location.LocationServices
import inboxdomain.GetMessagesUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.NotificationRepository
import retrofit2.Retrofit
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.room.StationsDatabase
import java.util.concurrent.TimeUnit
import se.st1.st1mobility.signedInRetrofit

/** The home dashboard, offers and inbox view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeJobsTest {
    private lateinit var backend: Backend
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        backend = Backend.start(0)
        // These are JVM-wide system properties; tearDown does not clear them, so they stay set for
        // later tests in the same process.
        System.setProperty("backend.url", backend.baseUrl())
        System.setProperty("location.fixed", "59.33,18.06")
        retrofit = backend.signedInRetrofit("anna.berg@example.com")
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper until [done] holds (view-model coroutines and the SDK post there). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Advances the main looper by 50 ms of virtual time, then sleeps 20 ms of real time so
            // work on the IO threads can move on.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Checked once more after the loop, so reaching the ten-second deadline fails the test
        // instead of returning quietly.
        assertTrue(done())
    }

    private fun homeViewModel(): HomeViewModel {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A new in-memory database for each view model, so no station rows carry over between
        // tests; main-thread queries are allowed for the test thread.
        val dao = Room.inMemoryDatabaseBuilder(context, StationsDatabase::class.java).allowMainThreadQueries().build().stationDao()
        val stations = StationRepository(Dispatchers.IO, StationsRepository(dao), StationRemoteSource(retrofit.create(StationApi::class.java)))
        return HomeViewModel(
            NearestStationFinder(stations),
            MainOfferLoader(OffersRepository(retrofit.create(OffersApi::class.java), Dispatchers.IO)),
            AdsRepository(retrofit.create(AdsApi::class.java), Dispatchers.IO),
            LocationTracker(LocationServices.getFusedLocationProviderClient(context)),
        )
    }

    @Test
    fun homeLoadsNearestStationOfferAndAds() {
        val viewModel = homeViewModel()
        // What ActionDispatcher kind 0 does for ScreenOpened, Refuel and FetchNearestStation.
        viewModel.viewModelScope.launch { viewModel.loadContent() }
        // Waits only until all three fields are set; whether each load succeeded is checked by the
        // assertions below.
        idleUntil { viewModel.uiState.value.let { it.nearestStation != null && it.mainOffer != null && it.ads != null } }
        val state = viewModel.uiState.value
        assertTrue(state.mainOffer is Resource.Success)
        assertTrue((state.ads as Resource.Success).data.isNotEmpty())
        // The refuel shortcut offers the nearest station in the refuel sheet.
        viewModel.viewModelScope.launch { viewModel.requestRefuel() }
        idleUntil { viewModel.uiState.value.refuelSheetData.isNotEmpty() }
        // Reads the snapshot taken before the refuel request, so it checks the station found by
        // loadContent.
        assertEquals("se-1001", state.nearestStation!!.id)
        // single() also requires the sheet to hold exactly one station.
        assertEquals(state.nearestStation!!.id, viewModel.uiState.value.refuelSheetData.single().id)
        // A given position is looked up instead of the device's: Gothenburg finds its station.
        viewModel.viewModelScope.launch { viewModel.fetchNearestStation(57.72, 11.94) }
        idleUntil { viewModel.uiState.value.nearestStation?.id == "se-2001" }
    }

    @Test
    fun offersShowTheFirstOffer() {
        val viewModel = OfferViewModel(OffersRepository(retrofit.create(OffersApi::class.java), Dispatchers.IO))
        viewModel.getOffers()
        idleUntil { viewModel.uiState.value.selectedOffer != null }
        viewModel.setOffer(null)
        assertEquals(null, viewModel.uiState.value.selectedOffer)
    }

    @Test
    fun inboxReadsMarksAndDeletesMessages() {
        val viewModel = InboxViewModel(GetMessagesUseCase(NotificationRepository(MarketingCloudRepository())))
        viewModel.loadMessages()
        idleUntil { viewModel.uiStateFlow.value.notifications.isNotEmpty() }
        // The first unread message; first() fails the test here if every message is already read.
        val first = viewModel.uiStateFlow.value.notifications.first { it.isRead == false }
        viewModel.selectNotification(first)
        viewModel.markAsRead()
        idleUntil { backend.state.inbox().getAsJsonArray("messages").any { it.asJsonObject["id"].asString == first.id && it.asJsonObject.has("read") && it.asJsonObject["read"].asBoolean } }
        viewModel.deleteNotification()
        idleUntil { backend.state.inbox().getAsJsonArray("messages").none { it.asJsonObject["id"].asString == first.id } }
        // The view model's own list drops the message too, checked without further idling.
        assertTrue(viewModel.uiStateFlow.value.notifications.none { it.id == first.id })
    }
}
