/*
 * Builds one table from CountryCode ordinal to case number: FINLAND maps to 1, all other constants
 * to 0, and a missing FINLAND leaves the table all zeros.
 */
package app.marketing.ui;

import se.st1.st1mobility.core.model.CountryCode;

public abstract class CountryCodeSwitchMap {
    public static final int[] $SwitchMap$se$st1$st1mobility$core$model$CountryCode;

    static {
        int[] countryCodes = new int[CountryCode.values().length];
        try {
            countryCodes[CountryCode.FINLAND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$se$st1$st1mobility$core$model$CountryCode = countryCodes;
    }
}
