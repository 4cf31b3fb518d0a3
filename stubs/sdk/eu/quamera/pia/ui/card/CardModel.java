package eu.quamera.pia.ui.card;

/**
 * Stand-in for the card-payment SDK's card model of the token card screen: the scheme code of the
 * stored card's brand (CardBrand.schemeCode), and the CVC lengths it allows.
 */
public final class CardModel {
    public final int maxCvcLength;
    public final int minCvcLength;
    public String brandCode;

    public CardModel(int maxCvcLength, int minCvcLength) {
        this.maxCvcLength = maxCvcLength;
        this.minCvcLength = minCvcLength;
    }
}
