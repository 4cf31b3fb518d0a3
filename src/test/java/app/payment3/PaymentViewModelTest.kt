/*
 * Drives PaymentViewModel through listing, naming, adding and removing cards on the fixture's
 * backend. One-off UI events are collected into a list on a background scope, and the test waits
 * on that list. Adding a card needs the card SDK's screen, so a launcher does its part on its own
 * thread: it registers the payment and posts a card form to the backend's terminal endpoint. The
 * add is then finished by handing the launcher's result to the screen's result handler.
 */
package app.payment3

import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.paymentcard.AddPaymentCard
import app.paymentcard.ChoosePaymentCard
import app.paymentcard.LoadPaymentCards
import app.paymentcard.NamePaymentCard
import app.paymentcard.PaymentCardAddCompleted
import app.paymentcard.PaymentCardNameAdded
import app.paymentcard.PaymentCardRemoveSuccessful
import app.paymentcard.RemovePaymentCard
import app.delegates.SnackbarController
import app.payment.ui.checkEvent
import android.net.Uri
import eu.quamera.pia.card.CardAddedResult
import eu.quamera.pia.card.CardProcessLauncherInput
import eu.quamera.pia.card.TransactionCallback
import eu.quamera.pia.data.exception.PiaError
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Files
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * Job 14 at the view model: list, name, add (through the card terminal) and remove cards against
 * the backend stand-in. The card SDK's screen is played by a launcher that registers the payment
 * and posts the card form to the terminal as the SDK does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentViewModelTest {
    private lateinit var fixture: PaymentBackendFixture
    private lateinit var viewModel: PaymentViewModel
    /**
     * Synchronized because the collector appends on a Dispatchers.Default thread while the test
     * thread reads the list.
     */
    private val events = Collections.synchronizedList(mutableListOf<Any?>())
    private val collector = CoroutineScope(Dispatchers.Default)

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        fixture = PaymentBackendFixture(context, Files.createTempDirectory("cards").toFile())
        viewModel = fixture.paymentViewModel()
        // Collection starts before any event is sent, so events the test waits for are not missed.
        collector.launch { viewModel.uiEvents.collect { events.add(it) } }
    }

    @After
    fun tearDown() {
        // The collector is cancelled before the backend stops.
        collector.cancel()
        fixture.stop()
    }

    private val state get() = viewModel.uiState.value as PaymentUiState

    @Suppress("UNCHECKED_CAST")
    private fun cards(): List<PaymentCard> = (state.paymentCards as Resource.Success<List<PaymentCard>>).data

    private fun loadCards() {
        viewModel.onEvent(LoadPaymentCards.INSTANCE)
        // Waits for both conditions, so a Success left over from an earlier load does not end the
        // wait while a new load is still running.
        PaymentBackendFixture.waitFor("cards") { !state.loading && state.paymentCards is Resource.Success<*> }
    }

    @Test
    fun cardsAreListedNamedAddedAndRemoved() {
        loadCards()
        // The backend starts with exactly one seeded card.
        assertEquals(listOf("card-1"), cards().map { it.paymentCardId })
        assertEquals(false, cards()[0].expired)

        // A name is kept on the device and shows on the next load.
        viewModel.onEvent(ChoosePaymentCard(cards()[0]))
        viewModel.onEvent(NamePaymentCard("Work"))
        PaymentBackendFixture.waitFor("name added") { events.contains(PaymentCardNameAdded.INSTANCE) }
        assertEquals("Work", state.currentCard!!.paymentCardName)
        // Reloading reads the name back from the card-name DataStore, not from the current card in
        // memory.
        loadCards()
        assertEquals("Work", cards()[0].paymentCardName)

        // Adding: the SDK registers the payment (start-add), the terminal takes the card, the
        // launcher's result finishes the add.
        var transactionId: String? = null
        var cardAccepted = false
        val launcher = object : ActivityResultLauncher<CardProcessLauncherInput>() {
            override fun launch(input: CardProcessLauncherInput, options: ActivityOptionsCompat?) {
                // The blocking registration and HTTP post run on their own thread so that they do
                // not hold up the main looper that waitFor drives.
                Thread {
                    // The id is read right after this call, so the success callback must already
                    // have run. If it has not, transactionId!! throws on this thread.
                    input.registerPayment(false, object : TransactionCallback {
                        override fun successWithTransactionIDAndRedirectURL(transactionID: String?, redirectURL: Uri) {
                            transactionId = transactionID
                        }

                        // A failure is not reported here, so it shows up only as the wait for an
                        // accepted card timing out.
                        override fun failureWithError(error: PiaError?) {}
                    })
                    val merchantId = input.cardProcess.merchantDetails.merchantID
                    val form = mapOf(
                        "pan" to "4111111111111111", "expiryDate" to "1230", "securityCode" to "123",
                        "transactionId" to transactionId!!, "merchantId" to merchantId, "cardschemeid" to "Visa"
                    ).entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
                    val answer = HttpClient.newHttpClient().send(
                        HttpRequest.newBuilder(URI.create("http://127.0.0.1:${fixture.backend.port()}/terminal/default.aspx"))
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                        HttpResponse.BodyHandlers.ofString()
                    )
                    // These assertions run on the background thread, so a failure cannot fail the
                    // test directly. It stops the thread before cardAccepted is set, and the test
                    // then times out.
                    assertEquals(302, answer.statusCode())
                    assertTrue(answer.headers().firstValue("Location").get().contains("responseCode=OK"))
                    cardAccepted = true
                }.start()
            }

            override fun unregister() {}

            override val contract: ActivityResultContract<CardProcessLauncherInput, *>
                get() = throw UnsupportedOperationException()
        }
        viewModel.onEvent(AddPaymentCard(launcher))
        PaymentBackendFixture.waitFor("card accepted at the terminal") { cardAccepted }
        // The launcher's result goes through the card list's handler, as the screen passes it.
        checkEvent(SnackbarController(), ApplicationProvider.getApplicationContext(), viewModel::onEvent, CardAddedResult(transactionId!!))
        // Completion is reported as a UI event only after the view model has finished the add.
        PaymentBackendFixture.waitFor("card added (events: $events)") { events.contains(PaymentCardAddCompleted.INSTANCE) }
        assertEquals(2, cards().size)
        val added = cards().first { it.paymentCardId != "card-1" }
        // The new card's masked number ends with the last four digits of the PAN posted to the
        // terminal; on failure, the message shows the masked number.
        assertTrue(added.maskedPan, added.maskedPan.endsWith("1111"))

        viewModel.onEvent(RemovePaymentCard(added.paymentCardId))
        // The removal is confirmed by its UI event before the list is reloaded.
        PaymentBackendFixture.waitFor("card removed") { events.contains(PaymentCardRemoveSuccessful.INSTANCE) }
        loadCards()
        // After the reload, only the seeded card is left.
        assertEquals(listOf("card-1"), cards().map { it.paymentCardId })
    }
}
