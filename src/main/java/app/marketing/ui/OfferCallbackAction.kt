package app.marketing.ui

import se.st1.st1mobility.core.model.marketing.Offer

/**
 * Passes the captured offer to the callback.
 */
class OfferCallbackAction(
    private val onOffer: Function1<Offer, Unit>,
    private val offer: Offer
) : Function0<Unit> {
    override fun invoke() {
        // The offer is fixed at construction, so every call passes that instance.
        onOffer(offer)
    }
}
