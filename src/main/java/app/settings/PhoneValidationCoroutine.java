/*
 * Checks a phone number with libphonenumber, records the result as isValidPhone in
 * ProfileViewModel's uiState, and starts the save when the number is valid. The check and the
 * state write run in one pass without suspending. On a valid number it launches
 * AccountDetailsClearCoroutine, which sets phoneNumberChangeInProgress, and SaveUserDetailsLambda
 * with the view model's prefix joined to the number. Both are separate jobs in viewModelScope, so
 * this coroutine returns without waiting for them.
 */
package app.settings;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class PhoneValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String phone;
    public final ProfileViewModel viewModel;

    public PhoneValidationCoroutine(ProfileViewModel profileViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
        this.phone = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhoneValidationCoroutine(this.viewModel, this.phone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhoneValidationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        AccountDetailsUiState accountDetailsUiStateCopy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProfileViewModel profileViewModel = this.viewModel;
        // Only a null check: a null profileRepository fails here, and the repository is not used
        // further in this method.
        profileViewModel.profileRepository.getClass();
        String str = this.phone;
        // A null phone fails here, before any parsing.
        Intrinsics.checkNotNullParameter(str, "phone");
        PhoneNumberUtil phoneNumberUtilGetInstance = PhoneNumberUtil.getInstance();
        boolean zIsValidNumber = false;
        // If a NumberParseException is thrown, zIsValidNumber stays false, so input that cannot be handled
        // counts as invalid.
        try {
            // Numbers without an international prefix are parsed with SE as the default region.
            zIsValidNumber = phoneNumberUtilGetInstance.isValidNumber(phoneNumberUtilGetInstance.parse(str, "SE"));
        } catch (NumberParseException e) {
            // The stack trace is printed and execution goes on to record false.
            e.printStackTrace();
        }
        boolean z = zIsValidNumber;
        MutableStateFlow mutableStateFlow = profileViewModel.uiState;
        do {
            value = mutableStateFlow.getValue();
            // Mask 523775 is 524287 minus 512, so only isValidPhone changes to z. The rest is
            // copied from the value just read.
            accountDetailsUiStateCopy = AccountDetailsUiState.copy((AccountDetailsUiState) value, false, null, null, null, null, false, false, false, false, z, null, null, false, false, false, false, false, false, null, 523775);
        } while (!mutableStateFlow.compareAndSet(value, accountDetailsUiStateCopy));
        if (z) {
            // The prefix is prepended with no separator. Only phone, not this joined string, was
            // validated above.
            String string = new StringBuilder().append(profileViewModel.prefix).append(str).toString();
            BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountDetailsClearCoroutine(profileViewModel, null));
            BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveUserDetailsLambda(profileViewModel, string));
        }
        return Unit.INSTANCE;
    }
}
