/*
 * Keeps an untyped state object, a Location, the resumed value and label for
 * RefuelVerifier.checkRefuelState; t stores the value, sets label's sign bit and calls
 * checkRefuelState again with a null first argument and this object.
 */
package app.refuel2;

import android.location.Location;

/** Suspended state of {@link RefuelVerifier#checkRefuelState}. */
public final class LocationContinuation extends j7.c_2 {
    public Object state;
    public Location location;
    public Object result;
    public int label;
    public final RefuelVerifier this$0;

    public LocationContinuation(RefuelVerifier refuelVerifier, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = refuelVerifier;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkRefuelState(null, this);
    }
}
