package app.settings;

import J8.n0_2;

/**
 * Checks the entered phone number and stores the result in isValidPhone. It launches the follow-up
 * coroutines only for a valid number.
 */
public final class PhoneValidationCoroutine extends j7.i_2 implements q7.n_2 {
    public final String phone;
    public final ProfileViewModel viewModel;

    public PhoneValidationCoroutine(ProfileViewModel profileViewModel, String str, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
        this.phone = str;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        return new PhoneValidationCoroutine(this.viewModel, this.phone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhoneValidationCoroutine) p((G8.z_2) obj, (h7.f_2) obj2)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object obj) {
        Object value;
        AccountDetailsUiState accountDetailsUiStateCopy;
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        ProfileViewModel profileViewModel = this.viewModel;
        // getClass throws if profileRepository is null, before any checking is done.
        profileViewModel.profileRepository.getClass();
        String str = this.phone;
        o7.b_2.z(str, "phone");
        k6.h_2 phoneNumberUtilGetInstance = k6.h_2.d();
        boolean zIsValidNumber = false;
        // If a k6.c_2 is thrown, zIsValidNumber stays false, so input that cannot be handled
        // counts as invalid.
        try {
            zIsValidNumber = phoneNumberUtilGetInstance.k(phoneNumberUtilGetInstance.p(str));
        } catch (k6.c_2 e) {
            e.printStackTrace();
        }
        boolean z = zIsValidNumber;
        n0_2 mutableStateFlow = profileViewModel.uiState;
        do {
            value = mutableStateFlow.getValue();
            // Mask 523775 is 524287 minus 512, so only isValidPhone is replaced. It is written for
            // valid and invalid numbers alike.
            accountDetailsUiStateCopy = AccountDetailsUiState.copy((AccountDetailsUiState) value, false, null, null, null, null, false, false, false, false, z, null, null, false, false, false, false, false, false, null, 523775);
        } while (!mutableStateFlow.i(value, accountDetailsUiStateCopy));
        // Nothing is launched for an invalid number. The state update above has already been
        // applied either way.
        if (z) {
            // The value passed to SaveUserDetailsLambda is built from profileViewModel.prefix and
            // the entered phone.
            String string = A3.a_2.t(new StringBuilder(), profileViewModel.prefix, str);
            b5.b_2.b0(k5.b_2.H(profileViewModel), null, null, new AccountDetailsClearCoroutine(profileViewModel, null), 3);
            b5.b_2.b0(k5.b_2.H(profileViewModel), null, null, new SaveUserDetailsLambda(profileViewModel, string, null), 3);
        }
        return d7.z_2.a;
    }
}
