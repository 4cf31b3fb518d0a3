package analytics;

import android.os.Bundle;
import runtime.Preconditions;

public final class StationMarker extends AnalyticsEvent {
    public final String stationId;
    public final String stationName;

    /**
     * Sent as a generic button_click carrying station id and name. Both must be non-null, since
     * hashing dereferences them.
     */
    public StationMarker(String stationId, String stationName) {
        Preconditions.checkNotNullParameter(stationId, "stationId");
        Preconditions.checkNotNullParameter(stationName, "stationName");
        Bundle bundle = new Bundle();
        bundle.putString("station_id", stationId);
        bundle.putString("station_name", stationName);
        super("button_click", EventDestination.FIREBASE, bundle);
        this.stationId = stationId;
        this.stationName = stationName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationMarker)) {
            return false;
        }
        StationMarker stationMarker = (StationMarker) obj;
        if (!Preconditions.areEqual(this.stationId, stationMarker.stationId)) {
            return false;
        }
        return Preconditions.areEqual(this.stationName, stationMarker.stationName);
    }

    @Override
    public final int hashCode() {
        // 31 times the id hash plus the name hash. Example: hashes 2 and 5 give 67.
        return this.stationName.hashCode() + (this.stationId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StationMarker(stationId=" + this.stationId + ", stationName=" + this.stationName + ')';
    }
}
