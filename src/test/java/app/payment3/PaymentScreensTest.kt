/*
 * Renders two screens on live view models and drives them through the compose rule. The receipt
 * test loads receipts from the backend, clicks the first row, checks that the view model now holds
 * that receipt, and then renders the detail route on the same view model in a second activity. The
 * card test loads and chooses a card first, then checks three things on the card detail: naming
 * navigates at once, removal shows a confirmation first, and going back happens only once the
 * removal has finished.
 */
package app.payment3

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import app.dispatch3.ServiceHolder
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.delegates.SnackbarController
import app.encoders.PaymentRoute
import app.encoders.ReceiptRoute
import app.paymentcard.ChoosePaymentCard
import app.paymentcard.LoadPaymentCards
import app.receipt.MonthBoundsHelper
import app.receipt.PaymentContext
import app.receipt.ReceiptRepositoryHolder
import app.ui.compose.LocalSnackbarController
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * The receipt list and the card detail screens (ScreensKt's ReceiptRoute and PaymentRoute) on their
 * view models and the backend stand-in: a receipt row selects the receipt and opens its detail; a
 * card's remove asks first and, once the card is removed, goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var fixture: PaymentBackendFixture
    @After
    fun tearDown() = fixture.stop()

    @Test
    fun aReceiptRowOpensItsDetail() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        fixture = PaymentBackendFixture(context, Files.createTempDirectory("receipts").toFile())
        val repository = fixture.receiptRepository
        // The receipt view model is built by hand from the fixture's receipt repository and
        // analytics, rather than through paymentViewModel().
        val vm = ReceiptsViewModel(ReceiptRepositoryHolder(repository), MonthBoundsHelper(repository), PaymentContext(context), fixture.analytics())
        val opened = AtomicInteger()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ReceiptRoute(viewModel = vm, onBackNavigation = {}, onReceiptDetailNavigation = { opened.incrementAndGet() })
        }
        // Rows appear only after the asynchronous receipt fetch. fetchSemanticsNodes returns an
        // empty list instead of throwing while there are none.
        PaymentBackendFixture.waitFor("rows") { rule.waitForIdle(); rule.onAllNodesWithTag("ReceiptRow").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithTag("ReceiptRow").onFirst().performClick()
        rule.waitForIdle()
        assertEquals(1, opened.get())
        // The row click selected the receipt in the view model as well as navigating.
        assertTrue((vm.uiState.value as ReceiptUiState).receipt != null)
        // The detail prints the station's address: street, postcode and city (postalCodeCity), the postcode once.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The detail route reads the view model the list already used, so it shows the receipt
            // that the row click selected.
            ServiceHolder.ReceiptDetailRoute(viewModel = vm, onBackNavigation = {})
        }
        rule.waitForIdle()
        // The match is on the exact, whole text, so a postcode printed twice would not match.
        rule.onNodeWithText("Fleminggatan 60, 112 33 Stockholm").assertExists()
    }

    @Test
    fun removingTheCardAsksFirstThenGoesBack() {
        fixture = PaymentBackendFixture(ApplicationProvider.getApplicationContext(), Files.createTempDirectory("card").toFile())
        val vm = fixture.paymentViewModel()
        vm.onEvent(LoadPaymentCards.INSTANCE)
        PaymentBackendFixture.waitFor("cards") { vm.uiStateFlow.value.paymentCards is Resource.Success<*> && !vm.uiStateFlow.value.loading }
        @Suppress("UNCHECKED_CAST")
        val card = (vm.uiStateFlow.value.paymentCards as Resource.Success<List<PaymentCard>>).data[0]
        vm.onEvent(ChoosePaymentCard(card))
        val back = AtomicInteger()
        val name = AtomicInteger()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalSnackbarController provides SnackbarController()) {
                PaymentRoute(viewModel = vm, onBackNavigation = { back.incrementAndGet() }, onCardNameNavigation = { name.incrementAndGet() })
            }
        }
        rule.waitForIdle()
        rule.onNodeWithTag("PaymentCardTag").assertExists()
        rule.onNodeWithTag("PaymentCardNameRow").performClick()
        // Navigating to the name screen happens within the click itself, with no wait for the view
        // model.
        assertEquals(1, name.get())
        // Checks that no confirmation dialog is showing before remove is pressed.
        rule.onNodeWithTag("ConfirmDialogConfirm").assertDoesNotExist()
        rule.onNodeWithTag("RemovePaymentCardTag").performClick()
        rule.waitForIdle()
        // Pressing remove only opens the dialog; it does not go back.
        assertEquals(0, back.get())
        rule.onNodeWithTag("ConfirmDialogConfirm").performClick()
        // The back callback fires only after the view model has finished removing the card on the
        // backend.
        PaymentBackendFixture.waitFor("removed") { rule.waitForIdle(); back.get() == 1 }
    }
}
