/*
 * Coroutine body that reads a Dp from one MutableState, converts it through DensityUnits with the
 * held Density, divides by a country-dependent factor and writes the resulting Dp into a second
 * MutableState. invoke builds a fresh copy through create and runs invokeSuspend on it, which
 * finishes in one pass without suspending.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import se.st1.st1mobility.core.model.CountryCode;

public final class CountryZoomUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Density density;

    public final MutableState zoomStateFlow;

    public final MutableState zoomOutputFlow;

    public CountryZoomUpdateJob(Density density, MutableState zoomState, MutableState zoomOutput, Continuation continuation) {
        super(2, continuation);
        this.density = density;
        this.zoomStateFlow = zoomState;
        this.zoomOutputFlow = zoomOutput;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call makes a new instance bound to the given continuation, so the captured states
        // are shared between runs but the per-run state is not.
        return ((CountryZoomUpdateJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CountryZoomUpdateJob(this.density, this.zoomStateFlow, this.zoomOutputFlow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state is read when the job runs, so each launch uses the current value; the cast
        // fails if the state holds anything other than a Dp.
        float dpValue = ((Dp) this.zoomStateFlow.getValue()).getValue();
        Density density = this.density;
        double vValue = DensityUnits.toPx(density, dpValue);
        CountryCode swedish = CountryCode.Companion.getSwedish();
        // Finland uses a smaller divisor; every other country, or none, uses 1.78
        double divisor = 1.78;
        // A null code skips the switch and keeps 1.78; the SWEDEN and default branches also leave
        // it unchanged.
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
        // Example for a pixel value of 133: Finland gives 133 / 1.33 = 100, anything else gives 74.7,
        // truncated to 74.
        this.zoomOutputFlow.setValue(DensityUnits.toDp(density, (int) (vValue / divisor)));
        return Unit.INSTANCE;
    }
}
