package eu.quamera.pia.data.model;

/**
 * Stand-in for the card-payment SDK's SchemeType: the card scheme of a stored card token
 * (TokenCardInfo) and of a card sent to the terminal. id is the terminal's card scheme id.
 */
public enum SchemeType {
    VISA("Visa"),
    MASTER_CARD("MasterCard"),
    AMEX("AmericanExpress"),
    DINERS_CLUB_INTERNATIONAL("DinersClubInternational"),
    JCB("JCB"),
    DANKORT("Dankort"),
    CO_BRANDED_DANKORT("CoBrandedDankort"),
    MAESTRO("Maestro"),
    FORBRUGSFORENINGEN("Forbrugsforeningen"),
    SGROUP("SBusiness");

    public final String id;

    SchemeType(String id) {
        this.id = id;
    }
}
