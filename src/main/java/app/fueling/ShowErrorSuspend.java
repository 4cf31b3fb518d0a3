package app.fueling;

import android.content.Context;

import app.delegates.MessageType;
import app.delegates.SnackbarController;
import app.function.Function2;

import basetypes.Unit;

import checks.Preconditions;

import continuation.Continuation;

import coroutines.core.CoroutineScopeHolder;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import se.st1.st1mobility.R;

import suspending.SuspendLambda;

public final class ShowErrorSuspend extends SuspendLambda implements Function2 {
    public final Context $context;
    public final SnackbarController $notifier;

    public ShowErrorSuspend(SnackbarController $notifier, Context $context, Continuation continuation) {
        super(2, continuation);
        this.$notifier = $notifier;
        this.$context = $context;
    }

    /**
     * Each call builds a fresh instance bound to the given continuation and runs its body at once.
     * The body never suspends, so the call always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        ShowErrorSuspend showErrorSuspend = (ShowErrorSuspend) create((CoroutineScopeHolder) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showErrorSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorSuspend(this.$notifier, this.$context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this step was resumed with a failure result, before any message is shown.
        ResultKt.throwOnFailure(obj);
        String string = this.$context.getString(R.string.error);
        Preconditions.checkNotNullExpressionValue(string, "getString(...)");
        // Posts the generic error text as an ERROR-type message through the notifier captured at
        // construction.
        SnackbarController.showMessage$default(this.$notifier, string, MessageType.ERROR, 4);
        return Unit.INSTANCE;
    }
}
