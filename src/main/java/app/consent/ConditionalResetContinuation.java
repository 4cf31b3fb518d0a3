/*
 * Coroutine body that triggers a long-press haptic when the login state marks the first name or
 * the last name as invalid. create ignores its argument and copies the captured state and haptic
 * handle into a new instance, and invoke creates that instance and runs invokeSuspend straight
 * away. The flags are read from the state captured at construction, so a later state is seen only
 * by a new instance.
 */
package app.consent;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.onboarding.LoginUiState;

public final class ConditionalResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginUiState state;
    public final HapticFeedback navigator;

    public ConditionalResetContinuation(LoginUiState state, HapticFeedback navigator, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is dropped; only the captured fields carry over to the new instance.
        return new ConditionalResetContinuation(this.state, this.navigator, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalResetContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LoginUiState state = this.state;
        // The phone vibrates (long press) if either name is invalid. When both names are valid,
        // this does nothing.
        if (!state.isFirstnameValid || !state.isLastnameValid) {
            ConsentHaptics.performLongPress(this.navigator);
        }

        return Unit.INSTANCE;
    }
}
