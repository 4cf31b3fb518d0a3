/*
 * Robolectric tests for the rules behind a fueling. They check how FuelingState values map to the
 * backend's strings and how the progress view model reads its saved state. They also check which
 * polled statuses change the shown state and which end the polling job. A final test covers the
 * unrated-fueling counter and when InAppReviewAction asks for a review. Statuses are not polled
 * from a server. The helper polled hands them straight to FuelingStatusCollector and then idles
 * the main looper.
 */
package fueling2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.core.CoreHolder
import app.datastore.UserSettings
import app.fueling.InAppReviewAction
import app.fueling.api.FuelingApi
import app.fueling.usecase.FuelingDataSource
import app.fueling.usecase.FuelingRemote
import com.google.gson.Gson
import fueling.CheckResultUseCase
import fueling.polling.FuelingStatusPoller
import fueling.session.ApiDataStoreHolder
import fueling.session.CoroutineOwner
import fueling.status.FuelingStatus
import fueling.status.FuelingStatusFileSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus
import se.st1.st1mobility.feature.fueling.data.model.FuelingState
import settings.SettingsTransform

/**
 * The rules the fueling jobs rest on: how the backend's states read and which of them the progress
 * screen shows, when the status polling ends, and the unrated-fueling counter that asks for a review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelingRulesTest {
    /**
     * The application context behind the DataStore files and the Probe wrapper.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Incremented for each progress view model, so files are named fueling-1.json, fueling-2.json
     * and so on. No two DataStores in one test open the same file.
     */
    private var stores = 0

    /** A progress view model without a stored session: its poller emits nothing, the test feeds the statuses. */
    @Suppress("UNCHECKED_CAST")
    private fun progress(savedState: String): FuelingViewModel {
        val remote = FuelingRemote(Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(FuelingApi::class.java), Dispatchers.IO)
        // The serializer is cast to its generic Serializer type, which is an unchecked cast.
        val store = DataStoreFactory.create(FuelingStatusFileSerializer.INSTANCE as androidx.datastore.core.Serializer<FuelingStatus>,
            null, emptyList(), CoroutineScope(Dispatchers.IO)) { File(context.filesDir, "fueling-${++stores}.json") }
        val source = FuelingDataSource(Dispatchers.IO, ApiDataStoreHolder(Dispatchers.IO, store), CoroutineOwner(remote.api))
        // The saved state string goes under "fuelingState" and the process id under
        // "fuelingProcessId".
        return FuelingViewModel(SavedStateHandle(mapOf("fuelingProcessId" to "fp-1", "fuelingState" to savedState)),
            CheckResultUseCase(remote), CheckResultUseCase(remote), source, FuelingStatusPoller(source, 100), CoreHolder())
    }

    private fun polled(viewModel: FuelingViewModel, state: FuelingState) {
        // The status names dispenser "2", process "fp-1" and site "se-1001". Idling afterwards
        // applies the posted state update before the caller reads uiState.
        runBlocking { FuelingStatusCollector(viewModel).emit(FuelingStatus("2", "fp-1", state, 0L, "", "se-1001", "Kungsholmen", "tx-1")) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun statesReadAsTheBackendNamesThemAndTheProgressShowsOnlyItsSteps() {
        // Each enum entry must round-trip: Gson parses the quoted getState() string back to that
        // same entry.
        FuelingState.entries.forEach { assertEquals(it, Gson().fromJson("\"${it.getState()}\"", FuelingState::class.java)) }
        // The state in the route is matched without case; an unknown one counts as registered.
        assertEquals(FuelingState.DISPENSER_AUTHORIZED, progress("DISPENSER-AUTHORIZED").uiState.value.fuelingState)
        val viewModel = progress("no-such-state")
        assertEquals(FuelingState.PAYMENT_REGISTERED, viewModel.uiState.value.fuelingState)
        polled(viewModel, FuelingState.DISPENSER_AUTHORIZED)
        assertEquals(FuelingState.DISPENSER_AUTHORIZED, viewModel.uiState.value.fuelingState)
        // FUELING_STARTED leaves the shown state at DISPENSER_AUTHORIZED.
        polled(viewModel, FuelingState.FUELING_STARTED)
        assertEquals(FuelingState.DISPENSER_AUTHORIZED, viewModel.uiState.value.fuelingState)
        // The dispenser id is taken from the polled status.
        assertEquals("2", viewModel.uiState.value.dispenserId)
    }

    @Test
    fun pollingEndsWhenThePaymentIsCapturedOrItsCancellationAwaited() {
        val captured = progress("payment-registered")
        // PAYMENT_CANCELED keeps the polling job alive.
        polled(captured, FuelingState.PAYMENT_CANCELED)
        assertNotNull(captured.pollingJob)
        polled(captured, FuelingState.PAYMENT_CAPTURED)
        // PAYMENT_CAPTURED clears the job and is also shown as the state.
        assertNull(captured.pollingJob)
        assertEquals(FuelingState.PAYMENT_CAPTURED, captured.uiState.value.fuelingState)
        val awaiting = progress("payment-registered")
        polled(awaiting, FuelingState.AWAITING_PAYMENT_CANCELLATION)
        // AWAITING_PAYMENT_CANCELLATION clears the job without a capture.
        assertNull(awaiting.pollingJob)
    }

    /** Counts how often the review asks for the application context (only when it asks for a review). */
    private class Probe(base: Context) : ContextWrapper(base) {
        /**
         * Each call to getApplicationContext adds one, so zero means the review path never touched
         * the context.
         */
        var asked = 0
        override fun getApplicationContext(): Context { asked++; return super.getApplicationContext() }
    }

    @Test
    fun eachDeliveryNoteCountsAnUnratedFuelingAndTheThirdAsksForAReview() {
        // Starting from a counter of 2, the transform yields 3.
        assertEquals(3, runBlocking { SettingsTransform(2)(UserSettings("en", 2)) }.unratedCounter)
        // Builds one delivery-note state per counter value from 1 to 4 and records how often each
        // one's review touched the context.
        val asked = (1..4).map { counter ->
            val note = FuelingDeliveryNoteUiState(false, 0.0, null, null, null, null, "", "", "", StationBrand.ST1,
                FuelingDeliveryNoteStatus.NONE, counter, null)
            val probe = Probe(context)
            @Suppress("UNCHECKED_CAST")
            runBlocking { launch(block = InAppReviewAction(note, probe, null) as suspend CoroutineScope.() -> Unit) }
            probe.asked
        }
        // Only counter 3 asks, once.
        assertEquals(listOf(0, 0, 1, 0), asked)
    }
}
