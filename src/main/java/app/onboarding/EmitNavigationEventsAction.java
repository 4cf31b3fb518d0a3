/*
 * Coroutine body launched from the Delete branch of LoginViewModel.onUserEvent that turns the
 * validity flags of the login state into analytics events. A valid phone sends
 * UpdateInfoPhoneEvent, and valid first and last names together send UpdateInfoNameEvent. Both,
 * one or neither may go out, and the state itself is never changed.
 */
package app.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import analytics.UpdateInfoNameEvent;
import analytics.UpdateInfoPhoneEvent;
import kotlinx.coroutines.CoroutineScope;

public final class EmitNavigationEventsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    
    public EmitNavigationEventsAction(final LoginViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    /**
     * Creates a fresh copy for the given continuation and runs it to the end at once; nothing
     * suspends.
     */
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final EmitNavigationEventsAction action = (EmitNavigationEventsAction) this.create((CoroutineScope) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new EmitNavigationEventsAction(this.viewModel, continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final LoginViewModel viewModel = this.viewModel;
        // The phone check is independent of the name check. For example, a valid phone with an
        // empty last name sends only the phone event.
        if (((LoginUiState) viewModel.uiState.getValue()).isPhoneValid) {
            viewModel.navigationEvents.sendEvent(UpdateInfoPhoneEvent.INSTANCE);
        }
        if (((LoginUiState) viewModel.uiState.getValue()).isFirstnameValid && ((LoginUiState) viewModel.uiState.getValue()).isLastnameValid) {
            viewModel.navigationEvents.sendEvent(UpdateInfoNameEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
