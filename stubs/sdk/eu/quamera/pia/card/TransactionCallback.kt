package eu.quamera.pia.card

import android.net.Uri
import eu.quamera.pia.data.exception.PiaError

/**
 * Stand-in for the card-payment SDK's TransactionCallback: the app's payment registration answers
 * through it, with the transaction its backend registered (and the URL the terminal sends the
 * browser to when done) or with a failure.
 */
interface TransactionCallback {
    fun successWithTransactionIDAndRedirectURL(transactionID: String?, redirectURL: Uri)

    fun failureWithError(error: PiaError?)
}
