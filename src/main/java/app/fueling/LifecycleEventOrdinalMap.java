/*
 * Lookup table filled at class initialization. The ON_RESUME ordinal slot gets 1, the ON_STOP slot
 * gets 2, and every other event stays 0.
 */
package app.fueling;

import androidx.lifecycle.Lifecycle;

// Maps Lifecycle.Event ordinals to switch case indices.
public abstract class LifecycleEventOrdinalMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, so class initialization still
        // completes.
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
