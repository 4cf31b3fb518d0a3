/*
 * Renders the card-name screen against the fixture's view model, which first loads the card list
 * over HTTP and has one card chosen. A counter on onCardNamed records whether the screen moves on.
 * Text entry and the save click go through the compose test rule. The test then waits for the
 * callback to fire once and reads the saved name back from the view model's currentCard, which is
 * why a card must be chosen before the screen is shown.
 */
package app.payment3

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.delegates.SnackbarController
import app.paymentcard.ChoosePaymentCard
import app.paymentcard.LoadPaymentCards
import app.paymentscreens.PaymentReceiptRoute
import app.ui.compose.LocalSnackbarController
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * The card-name screen (payment_card_name_route) on the view model and the backend stand-in: the
 * typed name is saved for the chosen card, and only once the view model reports it added does the
 * screen move on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardNameRouteTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var fixture: PaymentBackendFixture

    @After
    fun tearDown() = fixture.stop()

    @Test
    fun savingANameStoresItAndMovesOn() {
        fixture = PaymentBackendFixture(ApplicationProvider.getApplicationContext(), Files.createTempDirectory("name").toFile())
        val viewModel = fixture.paymentViewModel()
        viewModel.onEvent(LoadPaymentCards.INSTANCE)
        // Success alone is not enough: loading must also be false, so that the list the test reads
        // is the one this load produced.
        PaymentBackendFixture.waitFor("cards") { viewModel.uiStateFlow.value.paymentCards is Resource.Success<*> && !viewModel.uiStateFlow.value.loading }
        @Suppress("UNCHECKED_CAST")
        val card = (viewModel.uiStateFlow.value.paymentCards as Resource.Success<List<PaymentCard>>).data[0]
        viewModel.onEvent(ChoosePaymentCard(card))

        val saved = AtomicInteger()
        // The content goes on a Robolectric activity built by hand; createEmptyComposeRule then
        // finds this composition without launching an activity of its own.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalSnackbarController provides SnackbarController()) {
                PaymentReceiptRoute(viewModel = viewModel, onBackNavigation = {}, onCardNamed = { saved.incrementAndGet() })
            }
        }
        rule.waitForIdle()
        // Showing the screen by itself must not count as naming the card, so the callback count is
        // still zero here.
        assertEquals(0, saved.get())
        // performTextReplacement replaces the whole field content, so any name already shown is
        // discarded rather than added to.
        rule.onNodeWithTag("card_name_field").performTextReplacement("Work")
        rule.onNodeWithTag("card_name_save").performClick()
        // Each poll calls waitForIdle so that composition catches up with state the view model
        // published, while waitFor idles the main looper on which the view model's coroutines run.
        PaymentBackendFixture.waitFor("moved on") { rule.waitForIdle(); saved.get() == 1 }
        assertEquals("Work", viewModel.uiStateFlow.value.currentCard!!.paymentCardName)
    }
}
