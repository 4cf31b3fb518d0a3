/*
 * Laid out the same way as SettingsContinuation: t saves the resumed value, ORs Integer.MIN_VALUE
 * into label and calls StationFlowHandler.emit again, passing null and this object.
 */
package app.refuel2;

import app.station.ui.StationFlowHandler;

/** Suspended state of {@link StationFlowHandler#emit}. */
public final class ValueContinuation extends j7.c_2 {
    public Object result;
    public int label;
    public final StationFlowHandler this$0;

    public ValueContinuation(StationFlowHandler stationFlowHandler, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = stationFlowHandler;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
