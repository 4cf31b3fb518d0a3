/*
 * Checks the rules the payment flows rely on, mostly through direct calls on a fresh fixture per
 * test. The card-form test is the exception: it runs CardAdder on the main dispatcher only until
 * the launcher captures the SDK's input, then opens the SDK's activity with that input and edits
 * its fields. The default-card test seeds a second card straight into the backend's user JSON and
 * then checks CardSelector before and after a default is saved.
 */
package app.payment3

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.cardinput.CardNumberFormatter
import app.encoders.formatCardNumber
import app.receipt.CardAdder
import app.receipt.CardListLoader
import app.receipt.CardSelector
import app.receipt.MerchantIdFetcher
import app.receipt.MonthBoundsHelper
import backend.State
import eu.quamera.pia.R
import eu.quamera.pia.card.ActivityLauncherContract
import eu.quamera.pia.card.CardBrand
import eu.quamera.pia.card.CardProcessLauncherInput
import eu.quamera.pia.ui.main.PiaActivity
import java.nio.file.Files
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules the payment jobs rest on: card numbers grouped as their brand shows them, the card
 * entry form's checks (Luhn, expiry), the month bounds receipts are fetched by, and the default
 * card that a fueling keeps and the next one chooses among several cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRulesTest {
    private lateinit var fixture: PaymentBackendFixture

    @Before
    fun setUp() {
        fixture = PaymentBackendFixture(ApplicationProvider.getApplicationContext(), Files.createTempDirectory("rules").toFile())
    }

    @After
    fun tearDown() = fixture.stop()

    @Test
    fun cardNumbersAreGroupedAsShown() {
        // A 16-digit number whose brand is taken from the number itself comes out in four groups
        // of four.
        assertEquals("4111 1111 1111 1111", CardNumberFormatter.formatCardNumber(CardBrand.fromNumber("4111111111111111"), "4111111111111111"))
        // Masked digits are grouped like real digits, with the stars kept in place.
        assertEquals("4925 00** **** 0004", "492500******0004".formatCardNumber())
        // Ten digits give "1234 5678 90": full groups of four, then a short final group.
        assertEquals("1234 5678 90", "1234567890".formatCardNumber())
    }

    @Test
    fun monthBoundsCoverTheWholeMonthInUtc() {
        // Month numbers start at 0, so December gives 11. An unknown name also gives 0, which
        // cannot be told apart from January.
        assertEquals(11, MonthBoundsHelper.monthNumber("December"))
        assertEquals(0, MonthBoundsHelper.monthNumber("Smarch"))
        // The start bound is midnight UTC on the first day of the month. The end bound is the
        // month's last millisecond, which in leap year 2024 falls on 29 February.
        assertEquals(Instant.parse("2026-12-01T00:00:00Z"), MonthBoundsHelper.monthBoundary(2026, "December", true))
        assertEquals(Instant.parse("2024-02-29T23:59:59.999Z"), MonthBoundsHelper.monthBoundary(2024, "February", false))
    }

    /** The form the card SDK opens for adding a card: Save only once number and expiry pass. */
    @Test
    fun cardFormRefusesABadNumberOrExpiry() {
        var input: CardProcessLauncherInput? = null
        val launcher = object : ActivityResultLauncher<CardProcessLauncherInput>() {
            override fun launch(input0: CardProcessLauncherInput, options: ActivityOptionsCompat?) { input = input0 }
            override fun unregister() {}
            override val contract: ActivityResultContract<CardProcessLauncherInput, *>
                get() = throw UnsupportedOperationException()
        }
        val scope = CoroutineScope(Dispatchers.Main)
        // addCard runs on the main dispatcher, so it only advances while waitFor idles the main
        // looper. It fetches the merchant id through the repository and then hands the launcher
        // its input.
        scope.launch { CardAdder(MerchantIdFetcher(fixture.paymentRepository), fixture.paymentRepository).addCard(launcher) }
        PaymentBackendFixture.waitFor("card form opened") { input != null }
        // The captured input travels to the SDK's own activity as an intent extra, the same way
        // the launcher contract delivers it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PiaActivity::class.java).putExtra(ActivityLauncherContract.EXTRA_INPUT, input)
        val activity = Robolectric.buildActivity(PiaActivity::class.java, intent).setup().get()
        fun field(id: Int) = activity.findViewById<EditText>(id)!!
        val save = activity.findViewById<android.view.View>(R.id.actionBtn)!!

        // The last digit makes this number fail the Luhn check, while the expiry and CVV given
        // with it are valid.
        field(R.id.card_number_field).setText("4111111111111112")
        field(R.id.card_expiry_field).setText("1229")
        field(R.id.card_cvv_field).setText("123")
        // Idling the looper lets the posted work from the text watchers (formatting and
        // validation) finish before the fields are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The digits typed without spaces are regrouped in place as the user types them.
        assertEquals("4111 1111 1111 1112", field(R.id.card_number_field).text.toString())
        assertNotNull(field(R.id.card_number_field).error)
        assertFalse(save.isEnabled)

        field(R.id.card_number_field).setText("4111111111111111")
        // Read as MMYY, 0120 is a month already past, so the expiry field is flagged even though
        // the number now passes.
        field(R.id.card_expiry_field).setText("0120")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(field(R.id.card_expiry_field).error)
        assertFalse(save.isEnabled)

        field(R.id.card_expiry_field).setText("1229")
        shadowOf(Looper.getMainLooper()).idle()
        // Save is enabled only once the number, expiry and CVV all pass together.
        assertTrue(save.isEnabled)
        // Stops the addCard coroutine, which is still suspended waiting for a result the form
        // never returns.
        scope.cancel()
    }

    /** With several cards, the one a fueling kept as the default is chosen; none before that. */
    @Test
    fun theKeptDefaultCardIsChosenAmongSeveral() = runBlocking {
        // Appending to the backend user's cards array means the next card listing returns two
        // cards.
        fixture.backend.state.user(fixture.token).getAsJsonArray("cards").add(State.obj("cardId", "card-2", "paymentCardName", null,
            "expiryDate", "12/29", "provider", "netaxept", "maskedPAN", "555555******4444", "paymentMethod", "MasterCard"))
        val selector = CardSelector(CardListLoader(fixture.paymentRepository, fixture.cardStore), fixture.cardRepository)
        // With more than one card and no saved default, no card is chosen.
        assertNull(selector.selectCard())
        // Writes the default to its DataStore file, and getDefaultPaymentCard reads it straight
        // back.
        fixture.cardRepository.saveDefaultPaymentCard("card-2")
        assertEquals("card-2", fixture.cardRepository.getDefaultPaymentCard()!!.paymentCardId)
        assertEquals("card-2", selector.selectCard()!!.paymentCardId)
    }
}
