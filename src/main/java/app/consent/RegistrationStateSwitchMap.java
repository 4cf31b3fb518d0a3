/*
 * Lookup table that turns each RegistrationStatus ordinal into a fixed case number: UNREGISTERED
 * 1, REGISTERED 2 and NONE 3. Ordinals with no entry stay 0, and the array is sized from values(),
 * so every ordinal is in range.
 */
package app.consent;

import app.datastore.RegistrationStatus;

public abstract class RegistrationStateSwitchMap {
    public static final int[] $SwitchMap$datastore$RegistrationStatus;

    // Maps enum ordinals to case indices; constants missing at runtime are skipped
    static {
        int[] ordinals = new int[RegistrationStatus.values().length];
        try {
            ordinals[RegistrationStatus.UNREGISTERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RegistrationStatus.REGISTERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RegistrationStatus.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$datastore$RegistrationStatus = ordinals;
    }
}
