package eu.quamera.pia.network.model;

/**
 * Stand-in for the card-payment SDK's Card: the card data the card entry screen collects and the
 * terminal receives (TerminalApi.postCardData).
 */
public final class Card {
    /** Digits only. */
    public final String pan;
    /** "MMyy". */
    public final String expiryDate;
    /** Null when the CVC is not asked for. */
    public final String securityCode;
    /** The terminal's card scheme id (SchemeType.id). */
    public final String cardSchemeId;

    public Card(String pan, String expiryDate, String securityCode, String cardSchemeId) {
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.securityCode = securityCode;
        this.cardSchemeId = cardSchemeId;
    }
}
