/*
 * Reports a nozzle timeout during fueling as a Firebase "struggle" event, with the fixed
 * description "nozzle_timeout" plus the pump id, station id and station name. Parameters are
 * assembled before the superclass constructor runs and the three strings are then kept as fields.
 * equals, hashCode and toString treat the event as a value built from those fields.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FuelingNozzleTimeoutEvent extends AnalyticsEvent {
    public final String pumpId;
    public final String stationId;
    public final String stationName;

    public FuelingNozzleTimeoutEvent(String pumpId, String stationId, String stationName) {
        // Uses the same event name as the free-text struggle event, so the description parameter
        // is what identifies a timeout.
        super("struggle", EventDestination.FIREBASE, parameters(pumpId, stationId, stationName));
        this.pumpId = pumpId;
        this.stationId = stationId;
        this.stationName = stationName;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String pumpId, String stationId, String stationName) {
        // Only stationName is checked; pumpId and stationId go into the bundle exactly as passed.
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Bundle bundle = new Bundle();
        bundle.putString("description", "nozzle_timeout");
        bundle.putString("pump_id", pumpId);
        bundle.putString("station_id", stationId);
        bundle.putString("station_name", stationName);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FuelingNozzleTimeoutEvent)) {
            return false;
        } else {
            FuelingNozzleTimeoutEvent that = (FuelingNozzleTimeoutEvent)other;
            if (!Intrinsics.areEqual(this.pumpId, that.pumpId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stationId, that.stationId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.stationName, that.stationName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31, in the order equals checks them.
        int result = this.pumpId.hashCode();
        result = result * 31 + this.stationId.hashCode();
        return result * 31 + this.stationName.hashCode();
    }

    @Override
    public final String toString() {
        return "FuelingNozzleTimeout(pumpId=" + this.pumpId + ", stationId=" + this.stationId + ", stationName=" + this.stationName + ')';
    }
}
