/*
 * Holds a merchant ID and an Environment. It is parcelled by hand as the ID, the environment's
 * enum name and the test flag as a byte. CREATOR reads these back in the same order. isTest
 * defaults to environment == TEST but can be passed explicitly. The Pair constructor takes first
 * as the ID and second as the environment.
 */
package eu.quamera.pia.card

import android.os.Parcel
import android.os.Parcelable
import android.util.Pair
import kotlinx.parcelize.Parcelize
import eu.quamera.pia.PiaSDK.Environment

@Parcelize
data class MerchantDetails(
    val merchantID: String,
    val environment: Environment,
    val isTest: Boolean = environment == Environment.TEST,
) : Parcelable {
    constructor(
        merchantIDAndEnvironmentPair: Pair<String, Environment>
    ) : this(
        merchantIDAndEnvironmentPair.first,
        merchantIDAndEnvironmentPair.second
    )

    // Written out here: the build has no Parcelize compiler plugin.
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantID)
        // Stored by name and restored with valueOf, which throws if the name is not an Environment
        // constant.
        parcel.writeString(environment.name)
        parcel.writeByte((if (isTest) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantDetails> {
            // Both strings use !!, so a missing ID or environment name throws instead of yielding
            // null.
            override fun createFromParcel(parcel: Parcel) = MerchantDetails(
                parcel.readString()!!, Environment.valueOf(parcel.readString()!!), parcel.readByte().toInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<MerchantDetails>(size)
        }
    }
}
