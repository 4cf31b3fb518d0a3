/*
 * Coroutine body that sends a Submit action through the callback once both the process id and the
 * one-time password in the login state are filled in. create copies the captured state and
 * callback into a new instance and ignores its argument, and invoke creates that instance and runs
 * invokeSuspend at once.
 */
package app.consent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.account.action.Submit;
import app.onboarding.LoginUiState;

public final class NonEmptyFieldsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginUiState state;
    public final Function1 callback;

    public NonEmptyFieldsContinuation(LoginUiState state, Function1 callback, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NonEmptyFieldsContinuation(this.state, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NonEmptyFieldsContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LoginUiState state = this.state;
        // Both strings must be non-empty. For example, processId "x" with otp "" sends nothing.
        // The shared Submit.INSTANCE is passed instead of a new object.
        if (state.processId.length() > 0 && state.otp.length() > 0) {
            Submit submit = Submit.INSTANCE;
            this.callback.invoke(submit);
        }

        return Unit.INSTANCE;
    }
}
