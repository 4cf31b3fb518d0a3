/*
 * Keeps a Location, the resumed value and label for StationProximityChecker.isNearStation; t
 * stores the value, sets label's top bit with Integer.MIN_VALUE and re-enters isNearStation with a
 * null first argument and this object.
 */
package app.refuel2;

import android.location.Location;

/** Suspended state of {@link StationProximityChecker#isNearStation}. */
public final class CoordinatesContinuation extends j7.c_2 {
    public Location location;
    public Object result;
    public int label;
    public final StationProximityChecker this$0;

    public CoordinatesContinuation(StationProximityChecker stationProximityChecker, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = stationProximityChecker;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isNearStation(null, this);
    }
}
