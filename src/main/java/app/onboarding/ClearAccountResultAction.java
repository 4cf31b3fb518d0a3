/*
 * Coroutine body that LoginViewModel launches once from its constructor to load the country code
 * into the login state. It reads dataStore.getAppInfo().countryCode when it runs and writes it
 * with one compareAndSet loop. It never suspends.
 */
package app.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAccountResultAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    
    public ClearAccountResultAction(final LoginViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    /**
     * Builds a fresh copy bound to the given continuation and runs its body at once. The body has
     * no suspension point, so it always finishes before invoke returns Unit.
     */
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final ClearAccountResultAction action = (ClearAccountResultAction) this.create((CoroutineScope) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
    
    /**
     * The receiver argument is ignored; only the view model is carried into the new instance.
     */
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ClearAccountResultAction(this.viewModel, continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final LoginViewModel viewModel = this.viewModel;
        // Mask 16383 sets every keep bit below 16384, so email, names, flags, otp, phone,
        // processId and accountResult all stay. The loop retries if another writer replaces the
        // state between getValue and compareAndSet.
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        // Only the country code is replaced, taken from the current settings.
        while (!uiState.compareAndSet(value = uiState.getValue(), LoginUiState.copy$default((LoginUiState) value, null, null, false, false, false, false, null, false, false, null, null, null, viewModel.dataStore.getAppInfo().countryCode, 16383))) {}
        return Unit.INSTANCE;
    }
}
