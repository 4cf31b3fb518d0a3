/*
 * Carries a CardProcess and a CVC flag into an activity, and on registerPayment forwards the call
 * to whatever registration that process's reference holds, wrapping the callback with
 * captureResponse. A custom Parceler writes the process, the flag, capturedTransactionID and
 * capturedRegistrationError, and create reads them back in that same order. The captured values
 * are restored through setters after the object is built.
 */
package eu.quamera.pia.card

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CardProcessActivityLauncherInput(
    override val cardProcess: CardProcess,
    override val isCVCRequired: Boolean,
) : RegistrationResponseCapture(), CardProcessLauncherInput {

    /**
     * The held value is cast to the registration type matching the process subtype. Only
     * CardPayment receives shouldStoreCard. If the reference holds null, the safe call skips
     * registration and the callback is never invoked.
     */
    override fun registerPayment(shouldStoreCard: Boolean, transactionCallback: TransactionCallback) {
        val callback = captureResponse(transactionCallback)
        when (val cardProcess = cardProcess) {
            is CardProcess.CardPayment ->
                (cardProcess.paymentRegistration.value as CardPaymentRegistration?)?.registerPayment(shouldStoreCard, callback)
            is CardProcess.CardTokenization ->
                (cardProcess.paymentRegistration.value as CardTokenizationRegistration?)?.registerPayment(callback)
            is CardProcess.TokenizedCardPayment ->
                (cardProcess.paymentRegistration.value as CardTokenPaymentRegistration?)?.registerPayment(callback)
        }?.exhaustive().also {
            // This runs even when no registration was found, because also is applied to the
            // nullable result. A second call therefore finds an empty reference and does nothing.
            cardProcess.paymentRegistration.clear()
        }
    }

    private companion object : Parceler<CardProcessActivityLauncherInput> {
        /**
         * The write order must stay identical to the read order in create, or fields are read back
         * into the wrong places.
         */
        override fun CardProcessActivityLauncherInput.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(cardProcess, flags)
            // Stored as 1 or 0, and read back as true for any non-zero byte.
            parcel.writeByte((if (isCVCRequired) 1 else 0).toByte())
            parcel.writeString(capturedTransactionID)
            parcel.writeParcelable(capturedRegistrationError, flags)
        }

        /**
         * The process is read with !!, so a parcel whose process was written as null throws here.
         */
        override fun create(parcel: Parcel) = parcel.run {
            // The class-typed readParcelable overload is only available from API 33.
            CardProcessActivityLauncherInput(
                (if (Build.VERSION.SDK_INT >= 33) {
                    readParcelable(CardProcess::class.java.classLoader, CardProcess::class.java)
                } else {
                    readParcelable<CardProcess>(CardProcess::class.java.classLoader)
                })!!,
                readByte().toInt() != 0
            ).also {
                it.setTransactionId(readString())
                it.setRegistrationError(
                    if (Build.VERSION.SDK_INT >= 33) {
                        readParcelable(Parcelable::class.java.classLoader, Parcelable::class.java)
                    } else {
                        readParcelable<Parcelable>(Parcelable::class.java.classLoader)
                    }
                )
            }
        }
    }
}
