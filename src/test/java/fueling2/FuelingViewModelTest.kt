/*
 * Robolectric end-to-end tests of a fueling against a local backend. setUp signs in by one-time
 * code and attaches the token to every request, then builds the fueling remote, a DataStore-backed
 * FuelingDataSource and a station repository over an in-memory Room database. startAndPay starts a
 * fueling and has the backend's terminal pay it. FuelingViewModel then polls through
 * FuelingStatusPoller, and idleUntil drains the main looper until the expected state shows. The
 * tests read the delivery note, check the unrated counter, and cancel a fueling before it starts.
 */
package fueling2

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsRepository
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger
import app.core.CoreHolder
import app.refuel2.SettingsStore
import app.startup2.userSettingsStore
import app.fueling.api.FuelingApi
import app.fueling.usecase.FuelingDataSource
import app.fueling.usecase.FuelingRemote
import app.network.api.StationApi
import app.network.converter.ResponseConverterFactory
import app.places.StationRepository
import app.refuel2.LocationTracker
import app.stations2.StationRemoteSource
import app.stations2.StationsRepository
import backend.Backend
import backend.State.obj
import com.google.android.gms.location.LocationServices
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import fueling.CheckResultUseCase
import fueling.DeliveryNoteUseCase
import fueling.FuelingInitializer
import fueling.polling.FuelingStatusPoller
import fueling.session.ApiDataStoreHolder
import fueling.session.CoroutineOwner
import fueling.status.FuelingStatus
import fueling.status.FuelingStatusFileSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.room.StationsDatabase
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteResponse
import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeResponse
import se.st1.st1mobility.feature.fueling.data.model.FuelingState
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.payment.data.model.PaymentCardProvider
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod

/**
 * A fueling against the backend stand-in: FuelingInitializer starts it and stores the session, the
 * card terminal authorizes the payment, FuelingViewModel polls the status (authorizing the
 * dispenser on the way) until the payment is captured, then DeliveryNoteUseCase reads the note;
 * the delivery note screen's view model shows it and counts the unrated fueling; a fueling
 * cancelled before it starts ends as canceled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelingViewModelTest {
    /**
     * Started in each setUp and stopped in tearDown.
     */
    private lateinit var backend: Backend
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept as a field because startAndPay also sends a raw request through it, carrying the same
     * token header.
     */
    private lateinit var client: OkHttpClient
    private lateinit var remote: FuelingRemote
    private lateinit var source: FuelingDataSource
    private lateinit var stations: StationRepository

    @Before
    fun setUp() {
        backend = Backend.start(0)
        // The three backend timings are each set to 300 here. cancelsAFuelingBeforeItStarts raises
        // startMillis afterwards.
        backend.state.startMillis = 300
        backend.state.fuelMillis = 300
        backend.state.captureMillis = 300
        val state = backend.state
        val email = "anna.berg@example.com"
        // Sign-in: request a code for the address, read the last code the backend issued for it,
        // then verify it to get the access token.
        val otpProcess = state.requestOtp(obj("emailToken", email)).get("processId").asString
        val token = state.verifyOtp(obj("processId", otpProcess, "code", state.lastOtp(email))).get("accessToken").asString
        client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-access-token", token).build()) }
            .build()
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ResponseConverterFactory())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory())
            .build()
        remote = FuelingRemote(retrofit.create(FuelingApi::class.java), Dispatchers.IO)
        // The file name is fixed, so every test's store uses fueling.json in the files directory.
        val store = DataStoreFactory.create(FuelingStatusFileSerializer.INSTANCE as androidx.datastore.core.Serializer<FuelingStatus>,
            null, emptyList(), CoroutineScope(Dispatchers.IO)) { File(context.filesDir, "fueling.json") }
        source = FuelingDataSource(Dispatchers.IO, ApiDataStoreHolder(Dispatchers.IO, store), CoroutineOwner(remote.api))
        val database = Room.inMemoryDatabaseBuilder(context, StationsDatabase::class.java).allowMainThreadQueries().build()
        stations = StationRepository(Dispatchers.IO, StationsRepository(database.stationDao()),
            StationRemoteSource(retrofit.create(StationApi::class.java)))
    }

    @After
    fun tearDown() = backend.stop()

    /** Starts a fueling at pump 2 of se-1001 (500 kr) and pays it at the card terminal, as the card SDK posts it. */
    private fun startAndPay(): FuelingInitializeResponse {
        // The initializer gets a location tracker, the station repository, the remote and the data
        // source. The session it stores lands in the same source the progress view model later
        // polls.
        val initializer = FuelingInitializer(LocationTracker(LocationServices.getFusedLocationProviderClient(context)),
            stations, remote, source)
        val card = PaymentCard("card-1", null, "12/29", PaymentCardProvider.values().first(), "492500******0004",
            PaymentMethod.VISA, false)
        // Station se-1001, pump "2", amount 500.
        val initialized = runBlocking { initializer.initializeFueling(card, "se-1001", "2", 500) }
        // A non-Success result fails here with ClassCastException.
        val response = (initialized as Resource.Success<FuelingInitializeResponse>).data
        // The path is appended to baseUrl by string concatenation, which relies on the base URL
        // ending in "/"; Retrofit already requires that ending.
        val merchant = client.newCall(Request.Builder()
            .url(backend.baseUrl() + "b2c-mobile-view/v1/payment/merchant-id?countryCode=SE&category=fueling").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("merchantId").asString }
        // The payment is posted with the fueling's transaction id and the merchant id just
        // fetched.
        backend.state.terminal(mapOf("transactionId" to response.transactionId, "merchantId" to merchant), backend.baseUrl())
        return response
    }

    /** The progress screen's view model, opened as the pump screen opens it once the card process is through. */
    private fun progress(response: FuelingInitializeResponse) = FuelingViewModel(
        SavedStateHandle(mapOf("fuelingProcessId" to response.fuelingProcessId, "fuelingState" to "payment-registered")),
        CheckResultUseCase(remote), CheckResultUseCase(remote), source, FuelingStatusPoller(source, 100), CoreHolder())

    /** The app's analytics (the delivery note reports the purchase before it shows), built as PaymentBackendFixture builds it. */
    private fun analytics(): CoreHolder {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(context)
        // A CoreHolder built around real Firebase and Facebook loggers. The Facebook SDK must be
        // initialized first.
        return CoreHolder(AnalyticsRepository(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
            FacebookEventLogger(AppEventsLogger.newLogger(context))))
    }

    /**
     * Unlike an asserting wait, this one returns at the first true check or gives up silently
     * after 200 rounds of 25 ms, about 5000 ms. Each caller asserts on its own afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun fuelPayAndReadDeliveryNote() {
        val response = startAndPay()
        val viewModel = progress(response)
        // Polling has to pass dispenser authorization and fueling before the capture.
        idleUntil { viewModel.uiState.value.fuelingState == FuelingState.PAYMENT_CAPTURED }
        assertEquals(FuelingState.PAYMENT_CAPTURED, viewModel.uiState.value.fuelingState)
        assertEquals("2", viewModel.uiState.value.dispenserId)
        assertEquals("se-1001", viewModel.uiState.value.siteId)

        // The note is read for the same fueling process id.
        val note = runBlocking { DeliveryNoteUseCase(remote).getDeliveryNote(response.fuelingProcessId) }
        val delivered = (note as Resource.Success<*>).data as FuelingDeliveryNoteResponse
        assertTrue(delivered.getChargeAmount() > 0.0)
        assertEquals("se-1001", delivered.getSiteId())
    }

    @Test
    fun deliveryNoteShowsTheCapturedFuelingAndCountsIt() {
        val response = startAndPay()
        val viewModel = progress(response)
        idleUntil { viewModel.uiState.value.fuelingState == FuelingState.PAYMENT_CAPTURED }
        // The counter is read before the note view model exists, so the expected value is this
        // value plus one.
        val settings = context.userSettingsStore
        val unrated = runBlocking { settings.data.first().unratedCounter }
        val note = FuelingDeliveryNoteViewModel(SavedStateHandle(mapOf("fuelingProcessId" to response.fuelingProcessId)),
            DeliveryNoteUseCase(remote), source, stations, SettingsStore(settings, 0), analytics())
        // Waits for both conditions: loading is over and the counter has gone up by one.
        idleUntil { !note.uiStateFlow.value.loading && note.uiStateFlow.value.unratedCounter == unrated + 1 }
        val shown = note.uiStateFlow.value
        // 500 kr of 95 (17.89 kr/l, 0.20 kr/l off for the user): 28.26 l, 505.57 kr less 5.65 kr.
        assertEquals("95", shown.fuelType)
        // 500 / (17.89 − 0.20) = 500 / 17.69 ≈ 28.26 l.
        assertEquals(28.26, shown.fuelQuantity!!, 0.001)
        assertEquals(17.89, shown.pricePerLitre!!, 0.001)
        // 28.26 × 17.89 ≈ 505.57 and 28.26 × 0.20 ≈ 5.65, so 505.57 − 5.65 = 499.92.
        assertEquals(499.92, shown.totalPrice, 0.001)
        assertEquals(unrated + 1, shown.unratedCounter)
    }

    @Test
    fun cancelsAFuelingBeforeItStarts() {
        // The nozzle is not lifted while the test runs.
        backend.state.startMillis = 60000
        val viewModel = progress(startAndPay())
        idleUntil { viewModel.uiState.value.fuelingState == FuelingState.DISPENSER_AUTHORIZED }
        assertEquals(FuelingState.DISPENSER_AUTHORIZED, viewModel.uiState.value.fuelingState)
        // CardLookupCoroutine runs for this view model to completion inside runBlocking before the
        // wait for PAYMENT_CANCELED.
        runBlocking { CardLookupCoroutine(viewModel).run() }
        idleUntil { viewModel.uiState.value.fuelingState == FuelingState.PAYMENT_CANCELED }
        assertEquals(FuelingState.PAYMENT_CANCELED, viewModel.uiState.value.fuelingState)
    }
}
