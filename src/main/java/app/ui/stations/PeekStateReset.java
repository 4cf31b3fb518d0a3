package app.ui.stations;

import app.function.BinaryFunction;
import basics.UnitValue;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import state.MutableStateValue;
import suspension.SuspendState;
import ui.sheet.SheetPosition;

/**
 * Effect that clears the pending-peek flag once the sheet has left the peeking position.
 */
public final class PeekStateReset extends SuspendingLambda implements BinaryFunction {
    public final MutableStateValue $sheetState;
    public final MutableStateValue $peekPending$delegate;

    public PeekStateReset(MutableStateValue cardStyle, MutableStateValue state, Resumable continuation) {
        super(2, continuation);
        this.$sheetState = cardStyle;
        this.$peekPending$delegate = state;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new PeekStateReset(this.$sheetState, this.$peekPending$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PeekStateReset) create((CoroutineScopeHolder) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        MutableStateValue cardStyle = this.$sheetState;
        MutableStateValue state = this.$peekPending$delegate;
        // The flag is written only when it is still true and the sheet is not PEEKING, so repeated
        // runs do not write false again.
        if (((SheetPosition) cardStyle.getValue()) != SheetPosition.PEEKING && ((Boolean) state.getValue()).booleanValue()) {
            state.setValue(Boolean.FALSE);
        }
        return UnitValue.INSTANCE;
    }
}
