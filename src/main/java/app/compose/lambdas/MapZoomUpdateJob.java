/*
 * Coroutine body that reads a Dp from one MutableState, converts it through DensityUnits with the
 * held Density, divides by a fixed 1.78 and stores the converted-back Dp in a second MutableState.
 * Unlike the country variant, the divisor never changes. invoke creates a copy bound to the new
 * continuation and runs invokeSuspend, which does the work without suspending.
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

public final class MapZoomUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Density density;

    public final MutableState zoomStateFlow;

    public final MutableState zoomOutputFlow;

    public MapZoomUpdateJob(Density density, MutableState zoomState, MutableState zoomOutput, Continuation continuation) {
        super(2, continuation);
        this.density = density;
        this.zoomStateFlow = zoomState;
        this.zoomOutputFlow = zoomOutput;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MapZoomUpdateJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The same density and state objects are passed on, so writes from any copy land in the
        // same output state.
        return new MapZoomUpdateJob(this.density, this.zoomStateFlow, this.zoomOutputFlow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state is read when the job runs, not when it is created; a value that is not a Dp
        // throws ClassCastException.
        float dpValue = ((Dp) zoomStateFlow.getValue()).getValue();
        Density density = this.density;
        // The cast truncates toward zero: a pixel value of 200 gives 200 / 1.78 ≈ 112.36, so toDp
        // receives 112.
        this.zoomOutputFlow.setValue(DensityUnits.toDp(density, (int) (DensityUnits.toPx(density, dpValue) / 1.78)));
        return Unit.INSTANCE;
    }
}
