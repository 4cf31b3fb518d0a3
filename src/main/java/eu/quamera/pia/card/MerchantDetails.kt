package eu.quamera.pia.card

import android.os.Parcelable
import android.util.Pair
import kotlinx.parcelize.Parcelize
import sdk.Environment

/**
 * isTest defaults to whether the environment is TEST, but an explicit value overrides it.
 */
@Parcelize
data class MerchantDetails(
    val merchantID: String,
    val environment: Environment,
    val isTest: Boolean = environment == Environment.TEST,
) : Parcelable {
    /**
     * Builds from an android.util.Pair; isTest is derived from the environment.
     */
    constructor(
        merchantIDAndEnvironmentPair: Pair<String, Environment>
    ) : this(
        merchantIDAndEnvironmentPair.first,
        merchantIDAndEnvironmentPair.second
    )
}
