/*
 * Coroutine body that takes a boolean as its first argument and shows a snackbar message only when
 * that boolean is true. create copies the captured controller and message into a new instance and
 * stores the unboxed argument in visible. invoke builds that instance and runs invokeSuspend at
 * once, so the check and the display happen in one synchronous step with no suspension point.
 */
package app.consent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.delegates.SnackbarController;

public final class ConditionalMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController logger;
    public final String message;
    public boolean visible;

    public ConditionalMessageContinuation(SnackbarController logger, String message, Continuation completion) {
        super(2, completion);
        this.logger = logger;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConditionalMessageContinuation continuation = new ConditionalMessageContinuation(this.logger, this.message, completion);
        // The argument must be a Boolean; any other type fails this cast with ClassCastException.
        continuation.visible = ((Boolean)value).booleanValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ConditionalMessageContinuation)this.create((Boolean)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.visible) {
            SnackbarController.showMessage(this.logger, this.message, null, 6);
        }

        return Unit.INSTANCE;
    }
}
