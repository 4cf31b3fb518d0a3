/*
 * Coroutine body run for the Cancel action of LoginViewModel. It reports an analytics click
 * through navigationEvents. It then clears the entered code and processId from the login state,
 * leaving all other input in place.
 */
package app.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import analytics.Click;
import kotlinx.coroutines.CoroutineScope;

public final class EmailIncorrectAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    
    public EmailIncorrectAction(final LoginViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    /**
     * Creates a fresh copy for the given continuation and runs it straight through, since no step
     * suspends.
     */
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final EmailIncorrectAction action = (EmailIncorrectAction) this.create((CoroutineScope) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new EmailIncorrectAction(this.viewModel, continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final LoginViewModel viewModel = this.viewModel;
        // Sent once, before the retry loop, so a repeated compareAndSet never reports the click
        // twice.
        viewModel.navigationEvents.sendEvent(new Click("email_verification_view_incorrect_email"));
        LoginUiState updated;
        LoginUiState current;
        do {
            // Mask 30207 has every keep bit set except 512 (otp) and 2048 (processId), so only
            // those two become empty strings. Email, names, phone, flags and country code are
            // kept.
            updated = LoginUiState.copy$default(current = (LoginUiState) viewModel.uiState.getValue(), null, null, false, false, false, false, null, false, false, "", null, "", null, 30207);
        } while (!viewModel.uiState.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
