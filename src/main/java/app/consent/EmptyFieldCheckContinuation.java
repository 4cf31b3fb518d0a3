/*
 * Coroutine body that asks for a one-time password while the login state has no process id yet.
 * create drops its argument and rebuilds the lambda from the captured state and callback, and
 * invoke creates that instance and runs it immediately. The callback receives a RequestOtp action
 * built with false, and nothing is sent once processId is non-empty.
 */
package app.consent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.account.action.RequestOtp;
import app.onboarding.LoginUiState;

public final class EmptyFieldCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginUiState state;
    public final Function1 callback;

    public EmptyFieldCheckContinuation(LoginUiState state, Function1 callback, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmptyFieldCheckContinuation(this.state, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmptyFieldCheckContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only an empty string triggers the request; a null processId would throw
        // NullPointerException here.
        if (this.state.processId.length() == 0) {
            RequestOtp requestOtp = new RequestOtp(false);
            this.callback.invoke(requestOtp);
        }

        return Unit.INSTANCE;
    }
}
