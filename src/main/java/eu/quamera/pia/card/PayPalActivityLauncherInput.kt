/*
 * Carries MerchantDetails and a RegistrationReference into a PayPal activity. On registerPayment
 * it forwards the call to the PaymentRegistration held by the reference, with the callback wrapped
 * by captureResponse, and then clears the reference. A custom Parceler writes the merchant
 * details, the reference, capturedTransactionID and capturedRegistrationError. create reads them
 * back in that same order, and the captured values are restored through setters once the object
 * exists.
 */
package eu.quamera.pia.card

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PayPalActivityLauncherInput(
    val merchantDetails: MerchantDetails,
    private val paymentRegistration: RegistrationReference,
) : RegistrationResponseCapture(), PayPalPaymentRegistration {

    /**
     * If the reference holds null, nothing is registered and the callback is never invoked. Either
     * way, the clear that follows empties the reference, so a repeated call does nothing.
     */
    override fun registerPayment(callbackWithTransaction: TransactionCallback) {
        (paymentRegistration.value as PaymentRegistration?)?.registerPayment(
            captureResponse(callbackWithTransaction)
        ).also {
            paymentRegistration.clear()
        }
    }

    private companion object : Parceler<PayPalActivityLauncherInput> {
        /**
         * The write order must match the reads in create, field for field.
         */
        override fun PayPalActivityLauncherInput.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(merchantDetails, flags)
            parcel.writeParcelable(paymentRegistration, flags)
            parcel.writeString(capturedTransactionID)
            parcel.writeParcelable(capturedRegistrationError, flags)
        }

        /**
         * Both constructor reads use !!, so a parcel that held null for the merchant details or
         * the reference throws here.
         */
        override fun create(parcel: Parcel) = parcel.run {
            // The class-typed readParcelable overload is only available from API 33.
            PayPalActivityLauncherInput(
                (if (Build.VERSION.SDK_INT >= 33) {
                    readParcelable(MerchantDetails::class.java.classLoader, MerchantDetails::class.java)
                } else {
                    readParcelable<MerchantDetails>(MerchantDetails::class.java.classLoader)
                })!!,
                (if (Build.VERSION.SDK_INT >= 33) {
                    readParcelable(RegistrationReference::class.java.classLoader, RegistrationReference::class.java)
                } else {
                    readParcelable<RegistrationReference>(RegistrationReference::class.java.classLoader)
                })!!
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
