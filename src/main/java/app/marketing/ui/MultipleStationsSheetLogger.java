package app.marketing.ui;

import analytics.ScreenViewEvent;

import app.delegates.EventForwarder;

import l3.B_2;

/**
 * Sends one screen-view event for the multiple-stations sheet each time it runs.
 */
public final class MultipleStationsSheetLogger extends j7.i_2 implements q7.n_2 {
    public final EventForwarder tracker;

    public MultipleStationsSheetLogger(EventForwarder eventForwarder, h7.f_2 continuation) {
        super(2, continuation);
        this.tracker = eventForwarder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a G8.z_2 for the cast; p then ignores it. p builds a fresh instance, so each
        // invoke starts from new state.
        MultipleStationsSheetLogger multipleStationsSheetLogger = (MultipleStationsSheetLogger) p((G8.z_2) obj, (h7.f_2) obj2);
        d7.z_2 unit = d7.z_2.a;
        multipleStationsSheetLogger.t(unit);
        return unit;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        return new MultipleStationsSheetLogger(this.tracker, continuation);
    }

    @Override
    public final Object t(Object obj) {
        // Nothing here suspends. The event is forwarded and unit is returned directly.
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        this.tracker.forward(new ScreenViewEvent("HomeMultipleStationsBottomSheet", null));
        return d7.z_2.a;
    }
}
