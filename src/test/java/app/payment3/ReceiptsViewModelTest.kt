/*
 * Drives ReceiptsViewModel through a PaymentBackendFixture, from month tabs to a shared receipt
 * image. The view model loads receipt metadata as month tabs and the receipts of the selected tab.
 * Selecting a receipt and then capturing a bitmap starts a share chooser. Events go in through
 * onEvent and results come back in uiState, so each check polls with PaymentBackendFixture.waitFor
 * after the asynchronous work it depends on. The fixture owns a temporary directory and is stopped
 * after the test.
 */
package app.payment3

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.payment.card.PaymentCardsLoaded
import app.paymentcard.CaptureBitmap
import app.paymentcard.SelectReceipt
import app.paymentcard.SelectReceiptMonth
import app.receipt.MonthBoundsHelper
import app.receipt.PaymentContext
import app.receipt.ReceiptRepositoryHolder
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.Receipt
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData

/**
 * Job 15 at the view model: receipt months as tabs, the receipts of a month, a receipt's detail,
 * and sharing it as a JPEG through the FileProvider, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptsViewModelTest {
    private lateinit var fixture: PaymentBackendFixture
    private lateinit var viewModel: ReceiptsViewModel
    private lateinit var context: Application

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        // A new temporary directory for each test keeps files from earlier runs out of this one.
        fixture = PaymentBackendFixture(context, Files.createTempDirectory("receipts").toFile())
        // The holder and the month bounds helper share one repository, so months and receipts come
        // from the same data.
        val repository = fixture.receiptRepository
        viewModel = ReceiptsViewModel(
            ReceiptRepositoryHolder(repository),
            MonthBoundsHelper(repository),
            PaymentContext(context),
            fixture.analytics()
        )
    }

    @After
    fun tearDown() = fixture.stop()

    /**
     * The state is recast on every read, so polling lambdas see the latest emitted state rather
     * than a snapshot.
     */
    private val state get() = viewModel.uiState.value as ReceiptUiState

    /**
     * Returns null while the tab's entry is not of the loaded type, which is what the waits below
     * poll for.
     */
    @Suppress("UNCHECKED_CAST")
    private fun receiptsOfTab(index: Int): List<Receipt>? = (state.receipts[index] as? PaymentCardsLoaded)?.receipts as List<Receipt>?

    @Test
    fun monthsReceiptsDetailAndShare() {
        // The seeded user has one receipt 3 days ago and one 41 days ago: two months, newest first.
        PaymentBackendFixture.waitFor("first month") { receiptsOfTab(0) != null && !state.loading }
        @Suppress("UNCHECKED_CAST")
        val months = (state.metadata as Resource.Success<List<ReceiptMetaData>>).data
        assertEquals(2, months.size)
        assertEquals(months[0].month, state.month)
        assertEquals(1, receiptsOfTab(0)!!.size)

        // Tab 1 is the older month, with the receipt from 41 days ago, so exactly one receipt is
        // expected there.
        viewModel.onEvent(SelectReceiptMonth(1))
        PaymentBackendFixture.waitFor("second month") { receiptsOfTab(1) != null }
        assertEquals(months[1].month, state.month)
        val receipt = receiptsOfTab(1)!!.single()
        assertTrue(receipt.products!!.isNotEmpty())

        viewModel.onEvent(SelectReceipt(receipt))
        assertEquals(receipt, state.receipt)

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Capture and share run asynchronously, so the started activity is polled for below.
        viewModel.onEvent(CaptureBitmap(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)))
        var chooser: Intent? = null
        PaymentBackendFixture.waitFor("share sheet") {
            // nextStartedActivity consumes the recorded intent, so the value is kept in chooser
            // rather than read again after the loop.
            chooser = shadowOf(context).nextStartedActivity
            chooser != null
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The image must be served under the package's ".provider" authority, from a path under
        // receipts with a receipt_ prefix.
        assertEquals(context.packageName + ".provider", uri.authority)
        assertTrue(uri.toString(), uri.path!!.startsWith("/receipts/receipt_"))
    }
}
