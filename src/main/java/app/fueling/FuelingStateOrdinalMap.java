/*
 * The table is filled once during class initialization. Four states get the numbers 1 to 4, and
 * every other state keeps 0.
 */
package app.fueling;

import se.st1.st1mobility.feature.fueling.data.model.FuelingState;

// Maps FuelingState ordinals to switch case indices.
public abstract class FuelingStateOrdinalMap {
    public static final int[] $SwitchMap$se$st1$st1mobility$feature$fueling$data$model$FuelingState;

    static {
        // Sized from values(), so any ordinal is a valid index.
        int[] mapping = new int[FuelingState.values().length];
        // Each entry sits in its own try. If a constant is missing at runtime, the
        // NoSuchFieldError is swallowed and that slot stays 0, while the other entries still load.
        try {
            mapping[FuelingState.FUELING_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FuelingState.DISPENSER_AUTHORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FuelingState.PAYMENT_CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FuelingState.PAYMENT_REGISTERED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$se$st1$st1mobility$feature$fueling$data$model$FuelingState = mapping;
    }
}
