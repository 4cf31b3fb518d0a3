package app.compose.lambdas;

import G8.z_2;

import app.delegates.EventForwarder;

import analytics.ScreenViewEvent;

import l3.B_2;

import app.function.n_2;

/**
 * Coroutine body that forwards one screen-view event for the food details sheet each time it runs.
 */
public final class FoodDetailsSheetLogJob extends j7.i_2 implements n_2 {

    public final EventForwarder tracker;

    public FoodDetailsSheetLogJob(EventForwarder tracker, h7.f_2 continuation) {
        super(2, continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FoodDetailsSheetLogJob) p((z_2) scope, (h7.f_2) continuation)).t(d7.z_2.a);
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 continuation) {
        return new FoodDetailsSheetLogJob(this.tracker, continuation);
    }

    @Override
    public final Object t(Object result) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(result);
        // The second event argument is always null here.
        this.tracker.forward(new ScreenViewEvent("FoodDetailsBottomSheet", null));
        return d7.z_2.a;
    }
}
