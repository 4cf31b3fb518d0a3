/*
 * Runs once as a coroutine body that checks the captured bottom sheet scaffold state and pump UI
 * state and, when the check passes, passes DismissSheet to the onExpand callback. invoke builds a
 * fresh copy through create and runs invokeSuspend on it. The body never suspends and always
 * completes with Unit.
 */
package app.fueling;

import androidx.compose.material3.BottomSheetScaffoldState;

import app.events.DismissSheet;

import fueling2.FuelingPumpUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class BottomSheetVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onExpand;
    public final BottomSheetScaffoldState sheetState;
    public final FuelingPumpUiState sheetViewState;

    public BottomSheetVisibilityAction(BottomSheetScaffoldState sheetHolder, FuelingPumpUiState fuelingPumpUiState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetHolder;
        this.sheetViewState = fuelingPumpUiState;
        this.onExpand = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument, so it only has to survive the cast. The run starts
        // from Unit because there is no earlier result to resume with.
        return ((BottomSheetVisibilityAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        // Copies the three captured values unchanged, so every run reads the same sheet state
        // holder, pump UI state and callback objects.
        return new BottomSheetVisibilityAction(sheetState, sheetViewState, onExpand, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result. On the first run it is Unit and passes
        // through.
        ResultKt.throwOnFailure(obj);
        // DismissSheet is sent only when the sheet is not visible and a dispenser is
        // selected. With no dispenser, nothing happens.
        if (!sheetState.getBottomSheetState().isVisible() && sheetViewState.selectedDispenser != null) {
            onExpand.invoke(DismissSheet.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
