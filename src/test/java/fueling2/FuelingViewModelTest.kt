package fueling2

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.CoreHolder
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
 * dispenser on the way) until the payment is captured, then DeliveryNoteUseCase reads the note.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelingViewModelTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start(0)
        backend.state.startMillis = 300
        backend.state.fuelMillis = 300
        backend.state.captureMillis = 300
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun fuelPayAndReadDeliveryNote() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val state = backend.state
        val email = "anna.berg@example.com"
        val otpProcess = state.requestOtp(obj("emailToken", email)).get("processId").asString
        val token = state.verifyOtp(obj("processId", otpProcess, "code", state.lastOtp(email))).get("accessToken").asString
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-access-token", token).build()) }
            .build()
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ResponseConverterFactory())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory())
            .build()
        val remote = FuelingRemote(retrofit.create(FuelingApi::class.java), Dispatchers.IO)
        val store = DataStoreFactory.create(FuelingStatusFileSerializer.INSTANCE as androidx.datastore.core.Serializer<FuelingStatus>,
            null, emptyList(), CoroutineScope(Dispatchers.IO)) { File(context.filesDir, "fueling.json") }
        val source = FuelingDataSource(Dispatchers.IO, ApiDataStoreHolder(Dispatchers.IO, store), CoroutineOwner(remote.api))
        val database = Room.inMemoryDatabaseBuilder(context, StationsDatabase::class.java).allowMainThreadQueries().build()
        val stations = StationRepository(Dispatchers.IO, StationsRepository(database.stationDao()),
            StationRemoteSource(retrofit.create(StationApi::class.java)))
        val initializer = FuelingInitializer(LocationTracker(LocationServices.getFusedLocationProviderClient(context)),
            stations, remote, source)
        val card = PaymentCard("card-1", null, "12/29", PaymentCardProvider.values().first(), "492500******0004",
            PaymentMethod.VISA, false)

        val initialized = runBlocking { initializer.initializeFueling(card, "se-1001", "2", 500) }
        val response = (initialized as Resource.Success<FuelingInitializeResponse>).data
        // The token payment at the card terminal, as the card SDK posts it.
        val merchant = client.newCall(Request.Builder()
            .url(backend.baseUrl() + "b2c-mobile-view/v1/payment/merchant-id?countryCode=SE&category=fueling").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("merchantId").asString }
        state.terminal(mapOf("transactionId" to response.transactionId, "merchantId" to merchant), backend.baseUrl())

        val viewModel = FuelingViewModel(
            SavedStateHandle(mapOf("fuelingProcessId" to response.fuelingProcessId, "fuelingState" to "payment-registered")),
            CheckResultUseCase(remote), CheckResultUseCase(remote), source, FuelingStatusPoller(source, 100), CoreHolder())
        for (i in 0 until 200) {
            if (viewModel.uiState.value.fuelingState == FuelingState.PAYMENT_CAPTURED) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals(FuelingState.PAYMENT_CAPTURED, viewModel.uiState.value.fuelingState)
        assertEquals("2", viewModel.uiState.value.dispenserId)
        assertEquals("se-1001", viewModel.uiState.value.siteId)

        val note = runBlocking { DeliveryNoteUseCase(remote).getDeliveryNote(response.fuelingProcessId) }
        val delivered = (note as Resource.Success<*>).data as FuelingDeliveryNoteResponse
        assertTrue(delivered.getChargeAmount() > 0.0)
        assertEquals("se-1001", delivered.getSiteId())
    }
}
