/*
 * Lays out the card screen's top bar and body on a live view model. Every event is recorded, and
 * only events from the body are also forwarded to the view model. Cards are loaded after the
 * content is set, so the screen recomposes from its loading state to the listed cards through
 * collectAsState. Row clicks and the add row are then checked against what was recorded and
 * against the view model's current card.
 */
package app.payment3

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.payment.ui.PaymentCardBody
import app.payment.ui.PaymentCardTopBar
import app.paymentcard.AddPaymentCard
import app.paymentcard.LoadPaymentCards
import app.paymentcard.PaymentCardAction
import eu.quamera.pia.card.CardProcessLauncherInput
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The payment card list as the card screen lays it out (top bar and body) on the view model and the
 * backend stand-in: the seeded card shows, a click opens its detail, the add row starts an add.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentCardListTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var fixture: PaymentBackendFixture

    @After
    fun tearDown() = fixture.stop()

    @Test
    fun listShowsTheCardsAndItsRowsAct() {
        fixture = PaymentBackendFixture(ApplicationProvider.getApplicationContext(), Files.createTempDirectory("list").toFile())
        val viewModel = fixture.paymentViewModel()
        // sent gathers events from both the top bar and the body. opened holds the card ids passed
        // to the row-click callback.
        val sent = mutableListOf<PaymentCardAction>()
        val opened = mutableListOf<String>()
        // A launcher that does nothing, so the add row cannot open the card SDK's screen. Reading
        // its contract throws, which fails the test if anything touches it.
        val launcher = object : ActivityResultLauncher<CardProcessLauncherInput>() {
            override fun launch(input: CardProcessLauncherInput, options: ActivityOptionsCompat?) {}
            override fun unregister() {}
            override val contract: ActivityResultContract<CardProcessLauncherInput, *>
                get() = throw UnsupportedOperationException()
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val uiState by viewModel.uiStateFlow.collectAsState()
            // The remove-dialog flag is owned here and stays false unless the body sets it.
            val showDialog = remember { mutableStateOf(false) }
            // Top-bar events are only recorded, never forwarded, so the back arrow and the top
            // bar's actions cannot change the view model.
            PaymentCardTopBar(onBackNavigation = {}, onPaymentEvent = { sent.add(it) })
            // Body events are both recorded and forwarded, which is how a row click also updates
            // the view model's current card.
            PaymentCardBody(Modifier, uiState, { sent.add(it); viewModel.onEvent(it) }, false, { opened.add(it.paymentCardId) }, launcher, showDialog)
        }
        viewModel.onEvent(LoadPaymentCards.INSTANCE)
        // Any non-null result counts here, unlike the Success check the other tests use.
        PaymentBackendFixture.waitFor("cards") { viewModel.uiStateFlow.value.paymentCards != null && !viewModel.uiStateFlow.value.loading }
        rule.onNodeWithText("Visa").assertExists()
        // Row tags are built from the card id, so "card-1" reaches the seeded card's row.
        rule.onNodeWithTag("PaymentCardRow_card-1").performClick()
        assertEquals(listOf("card-1"), opened)
        // The same click that called the open callback has already made that card current in the
        // view model.
        assertEquals("card-1", viewModel.uiStateFlow.value.currentCard!!.paymentCardId)
        rule.onNodeWithTag("AddPaymentCardTag").performClick()
        // The recorded events are the failure message, so a failing run shows what was sent
        // instead.
        assertTrue(sent.toString(), sent.any { it is AddPaymentCard })
    }
}
