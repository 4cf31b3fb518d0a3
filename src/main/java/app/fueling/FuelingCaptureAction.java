/*
 * Coroutine body that calls ConsentHaptics.performLongPress with the haptic feedback and then, if
 * the captured fueling progress state reports PAYMENT_CAPTURED, hands its fuelingProcessId to
 * onCaptured. invoke runs a fresh copy built by create, and the body returns Unit without
 * suspending.
 */
package app.fueling;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.consent.ConsentHaptics;

import fueling2.FuelingProgressUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class FuelingCaptureAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FuelingProgressUiState fuelingState;
    public final Function1 onCaptured;
    public final HapticFeedback store;

    public FuelingCaptureAction(HapticFeedback storeSource, FuelingProgressUiState fuelingProgressUiState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.store = storeSource;
        this.fuelingState = fuelingProgressUiState;
        this.onCaptured = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FuelingCaptureAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new FuelingCaptureAction(store, fuelingState, onCaptured, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The haptic call comes before the state check, so it happens on every run whatever the
        // fueling state is.
        ConsentHaptics.performLongPress(store);
        // Only PAYMENT_CAPTURED triggers the callback; every other state falls to default and does
        // nothing. A null state would make the switch throw NullPointerException.
        switch (fuelingState.fuelingState) {
            case PAYMENT_CAPTURED:
                onCaptured.invoke(fuelingState.fuelingProcessId);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
