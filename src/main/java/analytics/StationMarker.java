/*
 * Records a tap on a station map marker as a button_click event for the FIREBASE destination,
 * carrying the station id and name. Both values must be non-null when the parameters are built.
 * Equality, hashing and text use the same two values.
 */
package analytics;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class StationMarker extends AnalyticsEvent {
    public final String stationId;
    public final String stationName;

    public StationMarker(String stationId, String stationName) {
        super("button_click", EventDestination.FIREBASE, parameters(stationId, stationName));
        this.stationId = stationId;
        this.stationName = stationName;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String stationId, String stationName) {
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Bundle bundle = new Bundle();
        bundle.putString("station_id", stationId);
        bundle.putString("station_name", stationName);
        return bundle;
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
        if (!Intrinsics.areEqual(this.stationId, stationMarker.stationId)) {
            return false;
        }
        return Intrinsics.areEqual(this.stationName, stationMarker.stationName);
    }

    @Override
    public final int hashCode() {
        // The result is the id hash times 31 plus the name hash. Id "a" and name "b" (97 and 98)
        // give 97*31 + 98 = 3105.
        return this.stationName.hashCode() + (this.stationId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StationMarker(stationId=" + this.stationId + ", stationName=" + this.stationName + ')';
    }
}
