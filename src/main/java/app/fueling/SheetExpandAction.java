package app.fueling;

import K.Y2_2;
import K.n0_2;

import app.events.ShowSheet;

import fueling2.FuelingPumpUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import l3.B_2;

/**
 * Runs once without suspending and always returns Unit. invoke starts a fresh copy with the same
 * state, controller and callback.
 */
public final class SheetExpandAction extends SuspendLambda implements Function2 {
    public final c0.g_2 sheetController;
    public final n0_2 sheetState;
    public final FuelingPumpUiState sheetViewState;
    public final Function1 onShow;

    public SheetExpandAction(n0_2 sheetHolder, FuelingPumpUiState fuelingPumpUiState, c0.g_2 sheetController, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetHolder;
        this.sheetViewState = fuelingPumpUiState;
        this.sheetController = sheetController;
        this.onShow = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SheetExpandAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new SheetExpandAction(sheetState, sheetViewState, sheetController, onShow, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        // Skipped when the sheet state is already Expanded or no dispenser is selected.
        if (sheetState.a.c() != Y2_2.Expanded && sheetViewState.selectedDispenser != null) {
            // The controller call comes before ShowSheet is sent to onShow.
            c0.g_2.a(sheetController);
            onShow.invoke(ShowSheet.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
