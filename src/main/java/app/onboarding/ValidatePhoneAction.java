package app.onboarding;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.flow.MutableStateFlow;
import app.function.Function2;
import app.lifecycle.ViewModelProviders;
import app.phone.PhoneNumberParseException;
import app.phone.PhoneNumberUtil;
import app.result.ResultKt;
import app.scope.AllergenList;
import app.suspension.CoroutineSingletons;
import app.unit.Unit;
import app.util.Preconditions;
import coroutines.core.CoroutineScopeHolder;

/**
 * Validates one phone number and writes the result into the phone screen state. The body never
 * suspends, so invoke runs it straight through and returns Unit.
 */
public final class ValidatePhoneAction extends SuspendLambda implements Function2 {
    public final PhoneViewModel viewModel;
    public final String phone;
    
    public ValidatePhoneAction(final PhoneViewModel viewModel, final String phone, final Continuation continuation) {
        this.viewModel = viewModel;
        this.phone = phone;
        super(2, continuation);
    }
    
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final ValidatePhoneAction action = (ValidatePhoneAction) this.create((CoroutineScopeHolder) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ValidatePhoneAction(this.viewModel, this.phone, continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);

        final PhoneViewModel viewModel = this.viewModel;
        // Throws NullPointerException here if analytics is null.
        viewModel.analytics.getClass();
        final String phone = this.phone;
        Preconditions.checkNotNullParameter(phone, "phone");
        final PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        boolean valid;
        try {
            valid = instance.isValidNumber(instance.parse(phone));
        }
        catch (PhoneNumberParseException ex) {
            ex.printStackTrace();
            valid = false;
        }
        MutableStateFlow uiState;
        Object value;
        // Retries with a fresh snapshot until no concurrent update got in first. An invalid number
        // stores an empty string, not the typed text.
        do {
            uiState = viewModel.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(), PhoneUiState.copy$default((PhoneUiState) value, false, null, false, valid, false, valid ? phone : "", false, 87)));
        // The payment check is started only for a valid number.
        if (valid) {
            AllergenList.launch$default(ViewModelProviders.viewModelScope(viewModel), null, null, new ExistingPaymentCheck(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
