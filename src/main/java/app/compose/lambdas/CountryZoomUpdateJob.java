package app.compose.lambdas;

import G8.z_2;

import M.j0_2;

import l3.B_2;

import app.function.n_2;

import se.st1.st1mobility.core.model.CountryCode;

/**
 * Same as the map zoom job, except the divisor depends on the country from getSwedish.
 */
public final class CountryZoomUpdateJob extends j7.i_2 implements n_2 {

    public final N0.b_2 density;

    public final j0_2 zoomStateFlow;

    public final j0_2 zoomOutputFlow;

    public CountryZoomUpdateJob(N0.b_2 density, j0_2 zoomState, j0_2 zoomOutput, h7.f_2 continuation) {
        super(2, continuation);
        this.density = density;
        this.zoomStateFlow = zoomState;
        this.zoomOutputFlow = zoomOutput;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountryZoomUpdateJob) p((z_2) scope, (h7.f_2) continuation)).t(d7.z_2.a);
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 continuation) {
        return new CountryZoomUpdateJob(this.density, this.zoomStateFlow, this.zoomOutputFlow, continuation);
    }

    @Override
    public final Object t(Object result) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(result);
        float dpValue = ((N0.e_2) this.zoomStateFlow.getValue()).d;
        N0.b_2 density = this.density;
        double vValue = density.v(dpValue);
        // A null result here keeps the 1.78 default.
        CountryCode swedish = CountryCode.Companion.getSwedish();
        // Finland uses a smaller divisor; every other country, or none, uses 1.78
        double divisor = 1.78;
        // Switching on a null enum throws NullPointerException, so null must be ruled out first.
        if (swedish != null) {
            switch (swedish) {
                case SWEDEN:
                    break;
                case FINLAND:
                    divisor = 1.33;
                    break;
                default:
                    break;
            }
        }
        // Example for a v result of 133: Finland gives 133 / 1.33 = 100, anything else gives 74.7,
        // truncated to 74.
        this.zoomOutputFlow.setValue(new N0.e_2(density.s0((int) (vValue / divisor))));
        return d7.z_2.a;
    }
}
