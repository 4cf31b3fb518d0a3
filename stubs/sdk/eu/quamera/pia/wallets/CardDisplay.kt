package eu.quamera.pia.wallets

import eu.quamera.pia.card.CardScheme
import eu.quamera.pia.card.schemeType
import eu.quamera.pia.data.model.SchemeType

/** Stand-in for the card-payment SDK's CardDisplay: how a stored card is shown (its scheme). */
class CardDisplay private constructor(val schemeType: SchemeType) {
    companion object {
        @JvmStatic
        internal fun card(scheme: CardScheme) = CardDisplay(scheme.schemeType)
    }
}
