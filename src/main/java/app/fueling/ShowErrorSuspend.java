/*
 * Shows a generic error snackbar from a coroutine. When it runs, it looks up the R.string.error
 * text through the captured Context and hands that text to the captured SnackbarController as an
 * ERROR message. The body never suspends, so it finishes within a single call and returns Unit.
 */
package app.fueling;

import android.content.Context;

import app.delegates.MessageType;
import app.delegates.SnackbarController;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import se.st1.st1mobility.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used only to resolve the error string resource in invokeSuspend.
     */
    public final Context $context;
    public final SnackbarController $notifier;

    public ShowErrorSuspend(SnackbarController $notifier, Context $context, Continuation continuation) {
        super(2, continuation);
        this.$notifier = $notifier;
        this.$context = $context;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each run gets a fresh instance bound to the caller's continuation, so the captured
        // notifier and context are shared across runs while the continuation is not.
        ShowErrorSuspend showErrorSuspend = (ShowErrorSuspend) create((CoroutineScope) obj, (Continuation) continuation);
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
        // Rethrows if the resumed value is a failed Result, so no message is shown after an
        // upstream failure.
        ResultKt.throwOnFailure(obj);
        String string = this.$context.getString(R.string.error);
        // Fails with a NullPointerException instead of passing a null text on to the snackbar.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SnackbarController.showMessage(this.$notifier, string, MessageType.ERROR, 4);
        return Unit.INSTANCE;
    }
}
