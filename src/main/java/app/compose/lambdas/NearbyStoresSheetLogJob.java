package app.compose.lambdas;

import G8.z_2;

import app.delegates.EventForwarder;

import K.X2_2;
import K.Y2_2;

import analytics.ScreenViewEvent;

import l3.B_2;

import app.function.n_2;

/**
 * Coroutine body that logs a screen view for the nearby stores sheet, but only in one sheet state.
 */
public final class NearbyStoresSheetLogJob extends j7.i_2 implements n_2 {

    public final X2_2 sheetState;

    public final EventForwarder tracker;

    public NearbyStoresSheetLogJob(X2_2 sheetState, EventForwarder tracker, h7.f_2 continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NearbyStoresSheetLogJob) p((z_2) scope, (h7.f_2) continuation)).t(d7.z_2.a);
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 continuation) {
        return new NearbyStoresSheetLogJob(this.sheetState, this.tracker, continuation);
    }

    @Override
    public final Object t(Object result) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(result);
        // Only the Expanded state is logged; in every other state the run finishes without sending
        // anything.
        if (this.sheetState.c() == Y2_2.Expanded) {
            this.tracker.forward(new ScreenViewEvent("NearbyStoresBottomSheet", null));
        }
        return d7.z_2.a;
    }
}
