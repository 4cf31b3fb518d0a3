/*
 * Drives the pump screen's view model against the backend fixture under Robolectric. Each test
 * builds the view model from real parts: an in-memory Room database, DataStores backed by files in
 * a temp dir, and Retrofit services on the fixture. It then starts pump polling, waits until the
 * saved card and the wanted pump show up in uiState, selects that pump and runs
 * StartFuelingCoroutine with a launcher that only records its inputs. JUnit makes a new instance
 * for each test, so the fixture, the temp dir and the remote are never shared between tests.
 */
package fueling2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsRepository
import app.fueling.api.FuelingApi
import app.fueling.usecase.FuelingDataSource
import app.fueling.usecase.FuelingRemote
import app.network.api.StationApi
import app.payment.nets.TerminalApiClient
import app.payment3.PaymentBackendFixture
import app.places.StationRepository
import app.receipt.CardListLoader
import app.receipt.CardSelector
import app.receipt.MerchantIdFetcher
import app.receipt.ReceiptDataHolder
import app.refuel2.DarkModeSetting
import app.refuel2.LocationTracker
import app.stations2.StationRemoteSource
import app.stations2.StationsRepository
import com.google.android.gms.location.LocationServices
import eu.quamera.pia.card.ActivityLauncherContract
import eu.quamera.pia.card.CardProcessLauncherInput
import eu.quamera.pia.ui.main.PiaActivity
import events.FailureEvent
import fueling.FuelingInitializer
import fueling.RefuelPaymentStarter
import fueling.pump.FuelingPumpPoller
import fueling.session.ApiDataStoreHolder
import fueling.session.CoroutineOwner
import fueling.status.FuelingStatus
import fueling.status.FuelingStatusFileSerializer
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.Preferences
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.core.data.model.fueling.DispenserStatus
import se.st1.st1mobility.core.data.room.StationsDatabase
import se.st1.st1mobility.feature.fueling.data.model.FuelingState

/**
 * The start of a fueling from the pump view model against the backend stand-in: an idle pump gets
 * a fueling process and the card process is launched for its transaction; the same pump, busy now,
 * is refused by the backend (invalid dispenser state) and the screen gets the failure's code. The card
 * screen of the SDK pays the started fueling with the saved card at the card terminal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartFuelingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The fixture and both DataStore files (fueling.json, settings.preferences_pb) live here, so
     * each test starts with no stored fueling status or settings.
     */
    private val dir: File = Files.createTempDirectory("fueling").toFile()
    private val fixture = PaymentBackendFixture(context, dir)

    /**
     * Each test instance starts its own fixture, so this stops it after every test.
     */
    @After
    fun tearDown() = fixture.stop()

    /** Keeps what the card process was launched with. */
    private class RecordingLauncher : ActivityResultLauncher<CardProcessLauncherInput>() {
        val launched = mutableListOf<CardProcessLauncherInput>()
        // Records the input instead of opening an activity, so tests can count launches and hand
        // the input to the card screen later.
        override fun launch(input: CardProcessLauncherInput, options: ActivityOptionsCompat?) {
            launched.add(input)
        }
        override fun unregister() {}
        // Reading contract throws, so the test fails if the code under test reads it instead of
        // only calling launch.
        override val contract: ActivityResultContract<CardProcessLauncherInput, *>
            get() = throw UnsupportedOperationException()
    }

    /**
     * The poller, the initializer and the final state query in the second test all use this one
     * remote.
     */
    private val remote = FuelingRemote(fixture.retrofit.create(FuelingApi::class.java), Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    private fun pumpViewModel(): FuelingPumpViewModel {
        // The serializer's INSTANCE is cast to a Serializer of FuelingStatus, which is what the
        // suppression covers; the status is stored in dir.
        val store = DataStoreFactory.create(FuelingStatusFileSerializer.INSTANCE as androidx.datastore.core.Serializer<FuelingStatus>,
            null, emptyList(), CoroutineScope(Dispatchers.IO)) { File(dir, "fueling.json") }
        val source = FuelingDataSource(Dispatchers.IO, ApiDataStoreHolder(Dispatchers.IO, store), CoroutineOwner(remote.api))
        // Room rejects queries on the main thread unless this is allowed, and the view model may
        // read stations on the test thread.
        val database = Room.inMemoryDatabaseBuilder(context, StationsDatabase::class.java).allowMainThreadQueries().build()
        val stations = StationRepository(Dispatchers.IO, StationsRepository(database.stationDao()),
            StationRemoteSource(fixture.retrofit.create(StationApi::class.java)))
        val settings = DarkModeSetting(PreferenceDataStoreFactory.create { File(dir, "settings.preferences_pb") }, 1)
        val analytics = fixture.analytics()
        return FuelingPumpViewModel(
            SavedStateHandle(mapOf("stationId" to "se-1001")),
            CardSelector(CardListLoader(fixture.paymentRepository, fixture.cardStore), fixture.cardRepository),
            stations,
            FuelingPumpPoller(remote, 100),
            FuelingInitializer(LocationTracker(LocationServices.getFusedLocationProviderClient(context)), stations, remote, source),
            RefuelPaymentStarter(source, MerchantIdFetcher(fixture.paymentRepository), ReceiptDataHolder(fixture.cardRepository), settings),
            tracking.AnalyticsTracker(analytics.delegate as AnalyticsRepository),
            analytics,
            Preferences(),
            settings
        )
    }

    /**
     * Returns null while dispensers is not a Resource.Success or has no pump with that id, so
     * waitFor conditions can call it before the first poll answers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun polledPump(viewModel: FuelingPumpViewModel, id: String): DispenserResponse? =
        ((viewModel.uiState.value.dispensers as? Resource.Success<*>)?.data as List<DispenserResponse>?)?.find { it.id == id }

    @Test
    fun startsAtAnIdlePumpAndIsRefusedWhenItIsBusy() {
        val viewModel = pumpViewModel()
        val events = mutableListOf<Any>()
        // With an Unconfined dispatcher each event is added as it is emitted, so events already
        // holds everything by the time of the assertion below.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events.add(it) } }
        // Polling has to be running, or neither the pumps nor the waitFor conditions below would
        // ever be met.
        viewModel.startPumpPolling()
        PaymentBackendFixture.waitFor("the saved card and the pumps") {
            viewModel.uiState.value.selectedPayment != null && polledPump(viewModel, "2") != null
        }
        assertEquals(DispenserStatus.IDLE, polledPump(viewModel, "2")!!.status)
        // Writes the selection into uiState directly, standing in for the user picking the pump.
        viewModel.uiState.update { it.copy(selectedDispenser = polledPump(viewModel, "2")) }

        val launcher = RecordingLauncher()
        // runBlocking returns only once the start has finished, so fuelingProcessId and the launch
        // are in place for the checks.
        runBlocking { StartFuelingCoroutine(viewModel, launcher).run() }
        val processId = viewModel.uiState.value.fuelingProcessId
        assertTrue(processId.isNotEmpty())
        assertEquals(1, launcher.launched.size)
        // A successful start leaves showReservedAmountError unset.
        assertNull(viewModel.uiState.value.showReservedAmountError)

        // The started fueling makes the pump busy; the next start is refused with the backend's code.
        viewModel.startPumpPolling()
        // Without this wait, the second start could still see the IDLE status from an earlier
        // poll.
        PaymentBackendFixture.waitFor("the pump to be busy") { polledPump(viewModel, "2")?.status == DispenserStatus.BUSY }
        runBlocking { StartFuelingCoroutine(viewModel, launcher).run() }
        // Exactly one event, the failure with the backend's code, and nothing else was emitted
        // during either start.
        assertEquals(listOf<Any>(FailureEvent(4003)), events)
        assertEquals(1, launcher.launched.size)
        // A refused start neither launches again, nor replaces the earlier process id, nor clears
        // the selected pump.
        assertEquals(processId, viewModel.uiState.value.fuelingProcessId)
        assertNotNull(viewModel.uiState.value.selectedDispenser)
        collector.cancel()
        viewModel.cancelPumpPolling()
    }

    @Test
    fun paysTheStartedFuelingOnTheCardScreenThroughTheTerminal() {
        // Points the terminal client at the fixture's own port.
        System.setProperty("terminal.url", "http://127.0.0.1:${fixture.backend.port()}/")
        // Clears the static client so none built earlier in the same JVM is reused.
        TerminalApiClient.instance = null
        val viewModel = pumpViewModel()
        viewModel.startPumpPolling()
        PaymentBackendFixture.waitFor("the saved card and the pumps") {
            viewModel.uiState.value.selectedPayment != null && polledPump(viewModel, "1") != null
        }
        viewModel.uiState.update { it.copy(selectedDispenser = polledPump(viewModel, "1")) }
        val launcher = RecordingLauncher()
        runBlocking { StartFuelingCoroutine(viewModel, launcher).run() }
        // Polling stops once the start is done; the rest works only on the card screen and the
        // backend.
        viewModel.cancelPumpPolling()

        // single() fails unless the start launched the card process exactly once, and that input
        // opens the SDK's screen.
        val card = Robolectric.buildActivity(PiaActivity::class.java,
            Intent(context, PiaActivity::class.java).putExtra(ActivityLauncherContract.EXTRA_INPUT, launcher.launched.single())).setup().get()
        // The pay button's id is looked up by resource name at runtime; the !! fails the test if
        // the screen has no such view.
        card.findViewById<View>(card.resources.getIdentifier("token_card_input_pay_button", "id", card.packageName))!!.performClick()
        // The card screen finishes itself once the terminal payment has gone through.
        PaymentBackendFixture.waitFor("the card screen to close") { card.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        // Reads the state straight from the backend through the same API, not from the view model.
        assertEquals(FuelingState.PAYMENT_AUTHORIZED, runBlocking { CoroutineOwner(remote.api).fetchState(viewModel.uiState.value.fuelingProcessId) })
    }
}
