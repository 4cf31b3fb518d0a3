package eu.quamera.pia.wallets

import android.util.Pair
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.card.CardProcess
import eu.quamera.pia.card.CardScheme
import eu.quamera.pia.card.CardTokenPaymentRegistration
import eu.quamera.pia.card.CardTokenizationRegistration
import eu.quamera.pia.card.MerchantDetails
import eu.quamera.pia.card.RegistrationReference

/**
 * Stand-in for the card-payment SDK's PaymentProcess: builds the card processes that
 * PiaSDK.startCardProcessActivity opens.
 */
object PaymentProcess {

    /** Register a card; cards of the excluded schemes are refused by the card entry screen. */
    @JvmStatic
    internal fun cardTokenization(
        merchantIDAndEnvironment: Pair<String, PiaSDK.Environment>,
        excludedCardSchemeSet: Set<CardScheme>,
        registration: CardTokenizationRegistration,
    ): CardProcess = CardProcess.CardTokenization(
        MerchantDetails(merchantIDAndEnvironment),
        excludedCardSchemeSet,
        RegistrationReference(registration)
    )

    /**
     * Pay with a stored card: the token card screen shows displayTokenCard, the expiry date
     * ("MM/yy"; without one the card counts as expired) and the scheme's logo, and the amount.
     */
    @JvmStatic
    fun cardTokenPayment(
        merchantIDAndEnvironment: Pair<String, PiaSDK.Environment>,
        displayTokenCard: String?,
        expiryDate: String?,
        cardDisplay: CardDisplay,
        prompt: TokenizedCardPrompt,
        registration: CardTokenPaymentRegistration,
    ): CardProcess = CardProcess.TokenizedCardPayment(
        MerchantDetails(merchantIDAndEnvironment),
        displayTokenCard,
        expiryDate,
        cardDisplay,
        prompt,
        RegistrationReference(registration)
    )
}
