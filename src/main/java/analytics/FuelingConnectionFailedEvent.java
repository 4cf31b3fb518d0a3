package analytics;

import android.os.Bundle;

import app.common.Preconditions;

/**
 * Logged under the shared "exception" name. The "description" value "pump_connection_failed" is
 * what tells it apart from other failure events.
 */
public final class FuelingConnectionFailedEvent extends AnalyticsEvent {
    public final String pumpId;
    public final String stationId;
    public final String stationName;

    public FuelingConnectionFailedEvent(String pumpId, String stationId, String stationName) {
        Preconditions.checkNotNullParameter(pumpId, "pumpId");
        Preconditions.checkNotNullParameter(stationId, "stationId");
        Preconditions.checkNotNullParameter(stationName, "stationName");
        // The bundle is filled before super(...) because the superclass takes it as an argument.
        // The fields are assigned only after that call.
        Bundle bundle = new Bundle();
        bundle.putString("description", "pump_connection_failed");
        bundle.putString("pump_id", pumpId);
        bundle.putString("station_id", stationId);
        bundle.putString("station_name", stationName);
        super(
                "exception",
                EventDestination.FIREBASE,
                bundle
        );
        this.pumpId = pumpId;
        this.stationId = stationId;
        this.stationName = stationName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FuelingConnectionFailedEvent)) {
            return false;
        } else {
            FuelingConnectionFailedEvent that = (FuelingConnectionFailedEvent)other;
            if (!Preconditions.areEqual(this.pumpId, that.pumpId)) {
                return false;
            } else if (!Preconditions.areEqual(this.stationId, that.stationId)) {
                return false;
            } else {
                return Preconditions.areEqual(this.stationName, that.stationName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Every field is dereferenced without a null guard, so this relies on the constructor's
        // not-null checks.
        int result = this.pumpId.hashCode();
        result = result * 31 + this.stationId.hashCode();
        return result * 31 + this.stationName.hashCode();
    }

    @Override
    public final String toString() {
        return "FuelingConnectionFailed(pumpId=" + this.pumpId + ", stationId=" + this.stationId + ", stationName=" + this.stationName + ')';
    }
}
