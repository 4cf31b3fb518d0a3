/*
 * Coroutine body that checks a phone string with libphonenumber using region SE and writes the
 * result into the PhoneViewModel state. Validity and the stored number are written together in one
 * compareAndSet. Only a valid number launches ExistingPaymentCheck, which is started in
 * viewModelScope rather than as a child of this body.
 */
package app.onboarding;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ValidatePhoneAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneViewModel viewModel;
    public final String phone;
    
    public ValidatePhoneAction(final PhoneViewModel viewModel, final String phone, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.phone = phone;
    }
    
    /**
     * Creates a fresh copy carrying the same view model and phone and runs it straight through,
     * since no step suspends.
     */
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final ValidatePhoneAction action = (ValidatePhoneAction) this.create((CoroutineScope) scope, (Continuation) continuation);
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
        viewModel.analytics.getClass();
        final String phone = this.phone;
        Intrinsics.checkNotNullParameter(phone, "phone");
        final PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        boolean valid;
        // Text such as "abc" makes parse throw NumberParseException, which is printed and treated
        // as invalid. A number that parses can still fail isValidNumber.
        try {
            valid = instance.isValidNumber(instance.parse(phone, "SE"));
        }
        catch (NumberParseException ex) {
            ex.printStackTrace();
            valid = false;
        }
        MutableStateFlow uiState;
        Object value;
        // When invalid, the phone stored is an empty string rather than the rejected text. The
        // loop retries if the state changed between read and write.
        do {
            uiState = viewModel.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(), PhoneUiState.copy$default((PhoneUiState) value, false, null, false, valid, false, valid ? phone : "", false, 87)));
        // Uses the local result, not the flow, so a later state change cannot alter this decision.
        if (valid) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExistingPaymentCheck(viewModel));
        }
        return Unit.INSTANCE;
    }
}
