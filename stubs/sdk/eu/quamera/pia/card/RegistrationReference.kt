package eu.quamera.pia.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Stand-in for the card-payment SDK's payment registration reference: holds the app's registration
 * object (CardTokenizationRegistration, ...) for the card process until it is used once (clear).
 * It parcels by reference (InProcessParcels), so every copy sees the same value.
 */
class RegistrationReference(value: Any?) : Parcelable {
    var value: Any? = value
        private set

    fun clear() {
        value = null
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = InProcessParcels.write(this, parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationReference> = InProcessParcels.Creator()
    }
}
