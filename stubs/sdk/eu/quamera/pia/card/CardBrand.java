package eu.quamera.pia.card;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import eu.quamera.pia.data.model.SchemeType;

/**
 * Stand-in for the card-payment SDK's CardBrand: the brand a card number belongs to, with how the
 * card entry screen groups its digits, which lengths it may have, how long its CVC is and its logo.
 * The declaration order matters: the card screens pick the name of the security code (CVV, CVC,
 * CID) by ordinal. The logos are artwork the stand-in does not carry: every brand shows the same
 * system icon.
 */
public enum CardBrand {
    VISA("4", "#### #### #### ####", Arrays.asList(4, 8, 12, 16), Arrays.asList(13, 16), 3, SchemeType.VISA),
    CO_BRANDED_DANKORT("4571", "#### #### #### ####", Arrays.asList(4, 8, 12, 16), Collections.singletonList(16), 3, SchemeType.CO_BRANDED_DANKORT),
    JCB("3528-3589", "#### #### #### ####", Arrays.asList(4, 8, 12, 16), Collections.singletonList(16), 3, SchemeType.JCB),
    VISA_19("4", "#### #### #### #### ###", Arrays.asList(4, 8, 12, 16, 19), Collections.singletonList(19), 3, SchemeType.VISA),
    MASTERCARD("51-55,2221-2720", "#### #### #### ####", Arrays.asList(4, 8, 12, 16), Collections.singletonList(16), 3, SchemeType.MASTER_CARD),
    AMEX("34,37", "#### ###### #####", Arrays.asList(4, 10, 15), Collections.singletonList(15), 4, SchemeType.AMEX),
    MAESTRO("50,56-58,639,67", "#### #### #### #### ###", Arrays.asList(4, 8, 12, 16, 19), Arrays.asList(12, 13, 14, 15, 16, 17, 18, 19), 3, SchemeType.MAESTRO),
    DINERS_CLUB_INTERNATIONAL("300-305,36,38,39", "#### ###### ####", Arrays.asList(4, 10, 14), Collections.singletonList(14), 3, SchemeType.DINERS_CLUB_INTERNATIONAL),
    DANKORT("5019", "#### #### #### ####", Arrays.asList(4, 8, 12, 16), Collections.singletonList(16), 3, SchemeType.DANKORT),
    FORBRUGSFORENINGEN("600722", "#### #### #### ####", Arrays.asList(4, 8, 12, 16), Collections.singletonList(16), 3, SchemeType.FORBRUGSFORENINGEN),
    NOT_SUPPORTED_CREDIT_CARD("", "#### #### #### #### ###", Arrays.asList(4, 8, 12, 16, 19), Collections.emptyList(), 4, null),
    SGROUP("", "#### #### #### ####", Arrays.asList(4, 8, 12, 16), Collections.singletonList(16), 3, SchemeType.SGROUP);

    /** Number prefixes ("4", "51-55"), comma separated; empty: no number is recognised as this brand. */
    private final String prefixes;
    /** The number as the card shows it, '#' a digit and ' ' a gap. */
    public final String pattern;
    /** Digit counts after which a gap follows; the last one is the most digits the brand has. */
    public final List<Integer> gapPositions;
    public final List<Integer> validLengths;
    private final int cvvLength;
    /** The terminal's card scheme id (TerminalApi.postCardData cardschemeid); null when not supported. */
    public final String schemeCode;
    public final int iconResId = android.R.drawable.ic_menu_myplaces;

    CardBrand(String prefixes, String pattern, List<Integer> gapPositions, List<Integer> validLengths,
              int cvvLength, SchemeType schemeType) {
        this.prefixes = prefixes;
        this.pattern = pattern;
        this.gapPositions = gapPositions;
        this.validLengths = validLengths;
        this.cvvLength = cvvLength;
        this.schemeCode = schemeType == null ? null : schemeType.id;
    }

    /** Digits of the CVC (security code) of this brand. */
    public int getCvvLength() {
        return cvvLength;
    }

    /**
     * The brand of a card number (digits only; a beginning is enough). The longest matching prefix
     * wins, so 4571 is the co-branded Dankort and not Visa; a Visa number longer than 16 digits is
     * VISA_19.
     */
    public static CardBrand fromNumber(String digits) {
        CardBrand found = NOT_SUPPORTED_CREDIT_CARD;
        int foundLength = 0;
        if (digits == null) {
            return found;
        }
        for (CardBrand brand : values()) {
            if (brand.prefixes.isEmpty() || brand == VISA_19) {
                continue;
            }
            for (String range : brand.prefixes.split(",")) {
                String[] ends = range.split("-");
                int length = ends[0].length();
                if (digits.length() < length || length <= foundLength) {
                    continue;
                }
                int head = Integer.parseInt(digits.substring(0, length));
                int low = Integer.parseInt(ends[0]);
                int high = ends.length > 1 ? Integer.parseInt(ends[1]) : low;
                if (head >= low && head <= high) {
                    found = brand;
                    foundLength = length;
                }
            }
        }
        if (found == VISA && digits.length() > 16) {
            found = VISA_19;
        }
        return found;
    }
}
