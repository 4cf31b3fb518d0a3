package eu.quamera.pia.card

import android.os.Parcel
import android.os.Parcelable
import eu.quamera.pia.data.model.Amount
import eu.quamera.pia.data.model.TokenCardInfo
import eu.quamera.pia.wallets.CardDisplay
import eu.quamera.pia.wallets.TokenizedCardPrompt

/**
 * Stand-in for the card-payment SDK's CardProcess: what PiaActivity is asked to do (built by
 * PaymentProcess), with the merchant and the app's registration. It parcels by reference
 * (InProcessParcels), as it carries the registration.
 */
sealed class CardProcess : Parcelable {
    abstract val merchantDetails: MerchantDetails
    abstract val paymentRegistration: RegistrationReference

    /** Whether the card may be scanned with the camera; the stand-in has no scanner. */
    val allowsCardScanner: Boolean
        get() = false

    /** Pay with a card the user types in. */
    class CardPayment(
        override val merchantDetails: MerchantDetails,
        val amount: Amount,
        override val paymentRegistration: RegistrationReference,
    ) : CardProcess()

    /** Register (tokenize) a card the user types in; cards of the excluded schemes are refused. */
    class CardTokenization internal constructor(
        override val merchantDetails: MerchantDetails,
        internal val excludedCardSchemeSet: Set<CardScheme>,
        override val paymentRegistration: RegistrationReference,
    ) : CardProcess() {
        /** Makes the card entry screen refuse cards of the excluded schemes. */
        fun applyExcludedCardSchemes() = CardScheme.setExcludeCardSchemeSet(excludedCardSchemeSet)
    }

    /** Pay with a stored card (token). */
    class TokenizedCardPayment(
        override val merchantDetails: MerchantDetails,
        val displayTokenCard: String?,
        val expiryDate: String?,
        val cardDisplay: CardDisplay,
        val prompt: TokenizedCardPrompt,
        override val paymentRegistration: RegistrationReference,
    ) : CardProcess() {
        /** The card as the token card screen shows it. */
        fun tokenCardInfo(isCVCRequired: Boolean) = TokenCardInfo(
            null, cardDisplay.schemeType, displayTokenCard, expiryDate, isCVCRequired,
            prompt.isSystemAuthRequired, null
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = InProcessParcels.write(this, parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardProcess> = InProcessParcels.Creator()
    }
}
