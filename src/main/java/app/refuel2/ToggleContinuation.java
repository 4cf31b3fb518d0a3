/*
 * Holds the owning NearbyStationsLoader, the resumed value and label; t records the value, sets
 * label's sign bit and calls getNearbyStations again with this object as its only argument.
 */
package app.refuel2;

/** Suspended state of {@link NearbyStationsLoader#getNearbyStations}. */
public final class ToggleContinuation extends j7.c_2 {
    public NearbyStationsLoader step;
    public Object result;
    public int label;
    public final NearbyStationsLoader this$0;

    public ToggleContinuation(NearbyStationsLoader nearbyStationsLoader, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = nearbyStationsLoader;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getNearbyStations(this);
    }
}
