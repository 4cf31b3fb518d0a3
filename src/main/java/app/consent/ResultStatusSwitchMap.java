package app.consent;

import app.onboarding.model.AuthOutcome;

public abstract class ResultStatusSwitchMap {
    public static final int[] $SwitchMap$status$ResultStatus;

    // Maps enum ordinals to case indices; constants missing at runtime are skipped
    static {
        // Statuses other than SUCCESS and FAILURE keep 0 and match no case.
        int[] ordinals = new int[AuthOutcome.values().length];
        try {
            ordinals[AuthOutcome.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AuthOutcome.FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ResultStatus = ordinals;
    }
}
