package eu.quamera.pia.card

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import eu.quamera.pia.data.exception.PiaError

/**
 * Stand-in for the card-payment SDK's base of its launcher inputs: keeps what the app's
 * registration answered (the transaction id or the error), so the SDK's screens can read it back.
 * The inputs parcel by reference (InProcessParcels), as they carry the app's registration.
 */
abstract class RegistrationResponseCapture : Parcelable {
    var capturedTransactionID: String? = null
        private set
    var capturedRegistrationError: Parcelable? = null
        private set

    fun setTransactionId(transactionID: String?) {
        capturedTransactionID = transactionID
    }

    fun setRegistrationError(error: Parcelable?) {
        capturedRegistrationError = error
    }

    /** The callback, passing each answer on after keeping it. */
    fun captureResponse(callback: TransactionCallback): TransactionCallback = object : TransactionCallback {
        override fun successWithTransactionIDAndRedirectURL(transactionID: String?, redirectURL: Uri) {
            capturedTransactionID = transactionID
            callback.successWithTransactionIDAndRedirectURL(transactionID, redirectURL)
        }

        override fun failureWithError(error: PiaError?) {
            capturedRegistrationError = error
            callback.failureWithError(error)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = InProcessParcels.write(this, parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationResponseCapture> = InProcessParcels.Creator()
    }
}
