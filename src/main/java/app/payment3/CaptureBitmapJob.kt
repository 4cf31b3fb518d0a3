package app.payment3

import android.graphics.Bitmap
import app.paymentcard.ReceiptsScreen
import app.receipt.ShareReceiptAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource

/**
 * Shares the captured receipt as a JPEG (ShareReceiptAction, off the main thread); a failure goes
 * out as a ReceiptsScreen event, which the screen shows as an error.
 */
class CaptureBitmapJob(
    private val viewModel: ReceiptsViewModel,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val share = ShareReceiptAction(viewModel.receiptMetaService, bitmap, null) as suspend CoroutineScope.() -> Any?
        val result = withContext(Dispatchers.IO, share)
        if (result is Resource.Failure<*>) {
            viewModel.eventChannel.send(ReceiptsScreen.INSTANCE)
        }
    }
}
