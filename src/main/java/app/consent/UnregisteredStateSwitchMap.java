package app.consent;

import app.datastore.RegistrationStatus;

public abstract class UnregisteredStateSwitchMap {
    public static final int[] $SwitchMap$datastore$RegistrationStatus;

    // Maps enum ordinals to case indices; constants missing at runtime are skipped
    static {
        // Only UNREGISTERED gets case 1. Every other status keeps 0.
        int[] ordinals = new int[RegistrationStatus.values().length];
        try {
            ordinals[RegistrationStatus.UNREGISTERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$datastore$RegistrationStatus = ordinals;
    }
}
