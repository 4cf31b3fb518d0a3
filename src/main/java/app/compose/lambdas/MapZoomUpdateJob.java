package app.compose.lambdas;

import G8.z_2;

import M.j0_2;

import l3.B_2;

import app.function.n_2;

/**
 * Coroutine body that recomputes the output zoom value from the current zoom state, always using
 * the fixed divisor 1.78.
 */
public final class MapZoomUpdateJob extends j7.i_2 implements n_2 {

    public final N0.b_2 density;

    public final j0_2 zoomStateFlow;

    public final j0_2 zoomOutputFlow;

    public MapZoomUpdateJob(N0.b_2 density, j0_2 zoomState, j0_2 zoomOutput, h7.f_2 continuation) {
        super(2, continuation);
        this.density = density;
        this.zoomStateFlow = zoomState;
        this.zoomOutputFlow = zoomOutput;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MapZoomUpdateJob) p((z_2) scope, (h7.f_2) continuation)).t(d7.z_2.a);
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 continuation) {
        // Returns a new job bound to the given continuation, sharing the same density and both
        // state holders.
        return new MapZoomUpdateJob(this.density, this.zoomStateFlow, this.zoomOutputFlow, continuation);
    }

    @Override
    public final Object t(Object result) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(result);
        float dpValue = ((N0.e_2) zoomStateFlow.getValue()).d;
        N0.b_2 density = this.density;
        // The cast truncates toward zero: a v result of 200 gives 200 / 1.78 ≈ 112.36, so s0
        // receives 112.
        this.zoomOutputFlow.setValue(new N0.e_2(density.s0((int) (density.v(dpValue) / 1.78))));
        return d7.z_2.a;
    }
}
