package app.consent;

import se.st1.st1mobility.core.model.CountryCode;

public abstract class CountryCodeSwitchMap {
    public static final int[] $SwitchMap$se$st1$st1mobility$core$model$CountryCode;

    // Maps enum ordinals to case indices; constants missing at runtime are skipped
    static {
        // Countries other than FINLAND and SWEDEN keep 0 and fall to the default branch.
        int[] ordinals = new int[CountryCode.values().length];
        try {
            ordinals[CountryCode.FINLAND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.SWEDEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$se$st1$st1mobility$core$model$CountryCode = ordinals;
    }
}
