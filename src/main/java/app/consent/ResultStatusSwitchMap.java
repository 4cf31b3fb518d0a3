package app.consent;

import status.ResultStatus;

public abstract class ResultStatusSwitchMap {
    public static final int[] $SwitchMap$status$ResultStatus;

    // Maps enum ordinals to case indices; constants missing at runtime are skipped
    static {
        // Statuses other than SUCCESS and FAILURE keep 0 and match no case.
        int[] ordinals = new int[ResultStatus.values().length];
        try {
            ordinals[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultStatus.FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ResultStatus = ordinals;
    }
}
