package eu.quamera.pia.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import eu.quamera.pia.data.exception.PiaError

/**
 * Stand-in for the card-payment SDK's base of its activity result contracts: opens the SDK screen
 * with the input and reads its result. RESULT_OK with a transaction id is CardAddedResult, a
 * returned error is CardAddFailure, anything else (the user left) is what [cancelled] makes of the
 * transaction id, if any.
 */
open class ActivityLauncherContract<I : Parcelable, T>(
    private val activityClass: Class<out Activity>,
    private val cancelled: (T?) -> CardAddResult,
) : ActivityResultContract<I, CardAddResult>() {

    override fun createIntent(context: Context, input: I): Intent =
        Intent(context, activityClass).putExtra(EXTRA_INPUT, input)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): CardAddResult {
        val transactionId = intent?.getStringExtra(EXTRA_TRANSACTION_ID)
        val error = intent?.getParcelableExtra<PiaError>(EXTRA_ERROR)
        return when {
            resultCode == Activity.RESULT_OK && transactionId != null -> CardAddedResult(transactionId)
            error != null -> CardAddFailure(error)
            else -> cancelled(transactionId as T?)
        }
    }

    companion object {
        const val EXTRA_INPUT = "eu.quamera.pia.LAUNCHER_INPUT"
        const val EXTRA_TRANSACTION_ID = "eu.quamera.pia.TRANSACTION_ID"
        const val EXTRA_ERROR = "eu.quamera.pia.ERROR"
    }
}
