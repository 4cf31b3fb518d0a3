/*
 * Reports a failed fueling authorization as a Firebase "exception" event carrying a fixed
 * description plus the pump id, station id and station name. The constructor builds the parameter
 * bundle first, passes it to the superclass, and then stores the three strings as fields. equals,
 * hashCode and toString then work on those fields by value, so two events for the same pump and
 * station compare equal.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FuelingAuthorizeFailedEvent extends AnalyticsEvent {
    public final String pumpId;
    public final String stationId;
    public final String stationName;

    public FuelingAuthorizeFailedEvent(String pumpId, String stationId, String stationName) {
        super("exception", EventDestination.FIREBASE, parameters(pumpId, stationId, stationName));
        this.pumpId = pumpId;
        this.stationId = stationId;
        this.stationName = stationName;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String pumpId, String stationId, String stationName) {
        // Each check throws before any bundle or field exists, and this lets hashCode below call
        // hashCode on all three fields without null guards.
        Intrinsics.checkNotNullParameter(pumpId, "pumpId");
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Bundle bundle = new Bundle();
        // This fixed description separates this event from other "exception" events that use the
        // same keys, such as the pump connection failure.
        bundle.putString("description", "authorizing_fueling_failed");
        bundle.putString("pump_id", pumpId);
        bundle.putString("station_id", stationId);
        bundle.putString("station_name", stationName);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FuelingAuthorizeFailedEvent)) {
            return false;
        } else {
            FuelingAuthorizeFailedEvent that = (FuelingAuthorizeFailedEvent)other;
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
        // Multiplies by 31 over pumpId, stationId and stationName in the order equals compares
        // them, so equal events hash alike; int overflow just wraps.
        int result = this.pumpId.hashCode();
        result = result * 31 + this.stationId.hashCode();
        return result * 31 + this.stationName.hashCode();
    }

    @Override
    public final String toString() {
        return "FuelingAuthorizeFailed(pumpId=" + this.pumpId + ", stationId=" + this.stationId + ", stationName=" + this.stationName + ')';
    }
}
