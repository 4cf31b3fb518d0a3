package eu.quamera.pia.card

import android.os.Parcelable

/**
 * Stand-in for the card-payment SDK's card process launcher input: what PiaActivity is opened
 * with (PiaSDK.startCardProcessActivity), the process and whether the CVC is asked for.
 */
interface CardProcessLauncherInput : Parcelable {
    val cardProcess: CardProcess
    val isCVCRequired: Boolean

    fun registerPayment(shouldStoreCard: Boolean, transactionCallback: TransactionCallback)
}
