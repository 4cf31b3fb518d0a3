/*
 * Coroutine effect that clears a pending-peek Boolean once the sheet has left the PEEKING
 * position. It reads a SheetPosition from one MutableState and the Boolean from another. It writes
 * false only when the sheet is not peeking and the Boolean is true, so a run while peeking, or
 * with the Boolean already false, changes nothing.
 */
package app.ui.stations;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ui.sheet.SheetPosition;

public final class PeekStateReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $sheetState;
    public final MutableState $peekPending$delegate;

    public PeekStateReset(MutableState cardStyle, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$sheetState = cardStyle;
        this.$peekPending$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PeekStateReset(this.$sheetState, this.$peekPending$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PeekStateReset) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState cardStyle = this.$sheetState;
        MutableState state = this.$peekPending$delegate;
        // Thanks to the short-circuit, the Boolean is unboxed only when the sheet is not peeking;
        // a null there then throws NullPointerException.
        if (((SheetPosition) cardStyle.getValue()) != SheetPosition.PEEKING && ((Boolean) state.getValue()).booleanValue()) {
            // Only a true-to-false change is written, so the state is never set again while it is
            // already false.
            state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
