/*
 * Coroutine body that clears focus and sends ShowSheet to onShow, but only when the bottom sheet
 * is not fully expanded and the pump UI state has a selected dispenser. invoke runs a fresh copy
 * built by create, which carries the same four captured values. The body returns Unit without
 * suspending.
 */
package app.fueling;

import androidx.compose.material3.SheetValue;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.ui.focus.FocusManager;

import app.events.ShowSheet;

import fueling2.FuelingPumpUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class SheetExpandAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusManager sheetController;
    public final BottomSheetScaffoldState sheetState;
    public final FuelingPumpUiState sheetViewState;
    public final Function1 onShow;

    public SheetExpandAction(BottomSheetScaffoldState sheetHolder, FuelingPumpUiState fuelingPumpUiState, FocusManager sheetController, Function1 function1, Continuation continuation) {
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
        ResultKt.throwOnFailure(obj);
        // Any current value other than Expanded passes, so both a partially expanded and a hidden
        // sheet qualify. With no selected dispenser nothing happens, even if the sheet is hidden.
        if (sheetState.getBottomSheetState().getCurrentValue() != SheetValue.Expanded && sheetViewState.selectedDispenser != null) {
            // Focus is cleared before ShowSheet is sent. The false argument asks for a clear that
            // is not forced.
            sheetController.clearFocus(false);
            onShow.invoke(ShowSheet.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
