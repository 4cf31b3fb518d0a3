/*
 * One-entry lookup built at class initialization. The PAYMENT_CAPTURED ordinal slot holds 1, and
 * every other FuelingState slot holds 0.
 */
package app.fueling;

import se.st1.st1mobility.feature.fueling.data.model.FuelingState;

// Maps FuelingState ordinals to switch case indices.
public abstract class PaymentCapturedStateMap {
    public static final int[] $SwitchMap$se$st1$st1mobility$feature$fueling$data$model$FuelingState;

    static {
        int[] mapping = new int[FuelingState.values().length];
        try {
            // If the constant is missing at runtime, the NoSuchFieldError is ignored and every
            // slot stays 0.
            mapping[FuelingState.PAYMENT_CAPTURED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$se$st1$st1mobility$feature$fueling$data$model$FuelingState = mapping;
    }
}
