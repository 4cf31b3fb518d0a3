package eu.quamera.pia.data.model;

import java.util.Locale;

/**
 * Stand-in for the card-payment SDK's order amount shown on the pay button (PiaActivity.n): an
 * amount in minor units (cents, öre) and its currency code.
 */
public final class Amount {
    public final long amountInMinorUnits;
    public final String currency;

    public Amount(long amountInMinorUnits, String currency) {
        this.amountInMinorUnits = amountInMinorUnits;
        this.currency = currency;
    }

    /** The amount in major units with two decimals, e.g. 50000 gives "500.00". */
    public String getAmount() {
        return String.format(Locale.ROOT, "%d.%02d", amountInMinorUnits / 100, Math.abs(amountInMinorUnits % 100));
    }

    public String getCurrency() {
        return currency;
    }
}
