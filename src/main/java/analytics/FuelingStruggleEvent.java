package analytics;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

/**
 * Reports a fueling difficulty as a Firebase "struggle" event whose only parameter, description,
 * is the caller's text. The text is also kept as the one field that equals, hashCode and toString
 * use, so events with the same text are equal.
 */
public final class FuelingStruggleEvent extends AnalyticsEvent {
    public final String value;

    public FuelingStruggleEvent(String value) {
        super(
                "struggle",
                EventDestination.FIREBASE,
                BundleKt.bundleOf(TuplesKt.to("description", value))
        );
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FuelingStruggleEvent)) {
            return false;
        } else {
            FuelingStruggleEvent that = (FuelingStruggleEvent)other;
            return Intrinsics.areEqual(this.value, that.value);
        }
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on value directly, so a null value cannot be hashed even though the
        // bundle would accept it.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "FuelingStruggle(value=" + this.value + ')';
    }
}
