/*
 * Builds lookup tables from enum ordinals to case numbers: FINLAND maps to 1 in the CountryCode
 * table, DEFAULT to 1 and LARGE to 2 in the ButtonSize table; every other entry stays 0.
 */
package app.marketing.ui;

import se.st1.st1mobility.core.model.CountryCode;

public abstract class CountryCodeMappings {
    public static final int[] $SwitchMap$se$st1$st1mobility$core$model$CountryCode;
    public static final int[] $SwitchMap$app$marketing$ui$ButtonSize;

    static {
        int[] countryCodes = new int[CountryCode.values().length];
        try {
            countryCodes[CountryCode.FINLAND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$se$st1$st1mobility$core$model$CountryCode = countryCodes;
        int[] buttonSizes = new int[ButtonSize.values().length];
        try {
            buttonSizes[ButtonSize.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonSizes[ButtonSize.LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$marketing$ui$ButtonSize = buttonSizes;
    }
}
