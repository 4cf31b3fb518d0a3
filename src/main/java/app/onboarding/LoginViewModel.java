/*
 * Drives a login flow around one MutableStateFlow of LoginUiState, published read-only as
 * uiStateFlow, plus four event SharedFlows published the same way. UI callbacks enter through
 * onLoginEvent, onUserEvent and onAccountAction. Plain field edits are applied on the spot with
 * compareAndSet retry loops. Work needing collaborators is handed to coroutine classes launched in
 * viewModelScope with this instance, and those classes read and write its public fields directly.
 * Every coroutine it starts is tied to viewModelScope and so is cancelled when the view model is
 * cleared.
 */
package app.onboarding;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import auth.AccountSignIn;
import auth.EmailSignIn;
import auth.GoogleSignIn;
import auth.OtpSender;
import auth.SessionRefresher;
import auth.SkipAuthentication;
import app.config.AppConfig;
import app.core.CoreHolder;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import app.places.AuthSessionRepository;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import app.account.action.EmailChanged;
import app.account.action.FirstnameChanged;
import app.account.action.LastnameChanged;
import app.account.action.LoginAction;
import app.account.action.PhoneChanged;
import app.account.action.Refresh;
import app.account.action.Delete;
import app.account.action.Logout;
import app.account.action.StartLogin;
import app.account.action.AccountAction;
import app.account.action.Cancel;
import app.account.action.RequestOtp;
import app.account.action.Submit;
import app.account.action.ProfileAction;
import app.network.api.UserApi;

import androidx.lifecycle.ViewModel;

import android.util.Patterns;

public final class LoginViewModel extends ViewModel {
    public final AuthSessionRepository dispatcher;
    /**
     * Starts with empty strings, every validity flag true, loading, googleLoading and showError
     * false, and accountResult null.
     */
    public final MutableStateFlow uiState;
    /**
     * Each event channel has no replay and no buffer. An emit suspends until every current
     * subscriber has taken the value, and the value is dropped when nobody is collecting.
     */
    public final MutableSharedFlow phoneEventChannel;
    public final MutableSharedFlow emailEventChannel;
    public final MutableSharedFlow otpEventChannel;
    public final MutableSharedFlow marketingEventChannel;
    public final AppConfig dataStore;
    public final EmailSignIn loginUseCase;
    public final AccountSignIn signUpUseCase;
    public final SkipAuthentication otpUseCase;
    public final OtpSender phoneUseCase;
    public final CoreHolder navigationEvents;
    public final UserApi userService;
    public final GoogleSignIn marketingUseCase;
    public final SessionRefresher permissionsUseCase;
    public final StateFlow uiStateFlow;
    public final SharedFlow phoneEventFlow;
    public final SharedFlow emailEventFlow;
    public final SharedFlow otpEventFlow;
    public final SharedFlow marketingEventFlow;

    public LoginViewModel(EmailSignIn loginUseCase, AccountSignIn signUpUseCase, SkipAuthentication otpUseCase, OtpSender phoneUseCase, GoogleSignIn marketingUseCase, SessionRefresher permissionsUseCase, AuthSessionRepository dispatcher, AppConfig dataStore, CoreHolder navigationEvents, UserApi userService) {
        super();
        // Only userService is null-checked; the other collaborators are stored as given.
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.loginUseCase = loginUseCase;
        this.signUpUseCase = signUpUseCase;
        this.otpUseCase = otpUseCase;
        this.phoneUseCase = phoneUseCase;
        this.marketingUseCase = marketingUseCase;
        this.permissionsUseCase = permissionsUseCase;
        this.dispatcher = dispatcher;
        this.dataStore = dataStore;
        this.navigationEvents = navigationEvents;
        this.userService = userService;
        this.uiState = StateFlowKt.MutableStateFlow(new LoginUiState("", "", true, true, true, true, "", false, false, "", "", "", false, null, ""));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        this.phoneEventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.phoneEventFlow = FlowKt.asSharedFlow(this.phoneEventChannel);
        this.emailEventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.emailEventFlow = FlowKt.asSharedFlow(this.emailEventChannel);
        this.otpEventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.otpEventFlow = FlowKt.asSharedFlow(this.otpEventChannel);
        this.marketingEventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.marketingEventFlow = FlowKt.asSharedFlow(this.marketingEventChannel);
        // Until this coroutine has run, the state holds an empty country code.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearAccountResultAction(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateResetCollector(this));
    }

    public final void onLoginEvent(LoginAction loginEvent) {
        Intrinsics.checkNotNullParameter(loginEvent, "loginEvent");
        // Any other LoginAction type is ignored.
        if (loginEvent instanceof StartLogin) {
            MutableStateFlow state;
            Object value;
            // Mask 32511 clears only bit 256, so googleLoading becomes true and everything else is
            // kept. The loop retries if another writer replaced the state between read and write.
            do {
                state = this.uiState;
            } while(!state.compareAndSet(value = state.getValue(), LoginUiState.copy$default((LoginUiState) value, null, null, false, false, false, false, null, false, true, null, null, null, null, 32511)));

            // The sign-in coroutine receives the original StartLogin action; googleLoading is
            // already true before it starts.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionLoader(this, (StartLogin) loginEvent));
        }

    }

    /**
     * A null event throws. Any ProfileAction type not tested below falls through and does nothing.
     */
    public final void onUserEvent(ProfileAction userEvent) {
        Intrinsics.checkNotNullParameter(userEvent, "userEvent");
        LoginUiState current;
        String text;
        MutableStateFlow state;
        if (userEvent instanceof EmailChanged) {
            // Mask 32762 leaves bits 1 and 4 clear, so email takes the text and isEmailValid goes
            // back to true, clearing any earlier invalid mark on each edit.
            do {
               state = this.uiState;
               current = (LoginUiState) state.getValue();
               text = ((EmailChanged) userEvent).email;

            } while(!state.compareAndSet(current, LoginUiState.copy$default(current, text, null, true, false, false, false, null, false, false, null, null, null, null, 32762)));
        } else if (userEvent instanceof FirstnameChanged) {
            // Mask 32757 (bits 2 and 8 clear) writes firstname and sets isFirstnameValid back to
            // true.
            do {
               state = this.uiState;
               current = (LoginUiState) state.getValue();
               text = ((FirstnameChanged) userEvent).firstname;

            } while(!state.compareAndSet(current, LoginUiState.copy$default(current, null, text, false, true, false, false, null, false, false, null, null, null, null, 32757)));
        } else if (userEvent instanceof LastnameChanged) {
            // Mask 32687 (bits 16 and 64 clear) writes lastname and sets isLastnameValid back to
            // true.
            do {
               state = this.uiState;
               current = (LoginUiState) state.getValue();
               text = ((LastnameChanged) userEvent).lastname;

            } while(!state.compareAndSet(current, LoginUiState.copy$default(current, null, null, false, false, true, false, text, false, false, null, null, null, null, 32687)));
        } else if (userEvent instanceof PhoneChanged) {
            // Mask 31711 (bits 32 and 1024 clear) writes phone and sets isPhoneValid back to true.
            do {
               state = this.uiState;
               current = (LoginUiState) state.getValue();
               text = ((PhoneChanged) userEvent).phone;

            } while(!state.compareAndSet(current, LoginUiState.copy$default(current, null, null, false, false, false, true, null, false, false, null, text, null, null, 31711)));
        } else if (userEvent instanceof Logout) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResourceForwarder(this));
        } else if (userEvent instanceof Refresh) {
            String email;
            // Mask 32763 replaces only isEmailValid, with whether the stored email matches
            // Patterns.EMAIL_ADDRESS. For example, text with no @ sign is marked invalid.
            do {
               state = this.uiState;
               current = (LoginUiState) state.getValue();
               email = ((LoginUiState) state.getValue()).email;
               Intrinsics.checkNotNullParameter(email, "email");
            } while(!state.compareAndSet(current, LoginUiState.copy$default(current, null, null, Patterns.EMAIL_ADDRESS.matcher(email).matches(), false, false, false, null, false, false, null, null, null, null, 32763)));

            // The flag is read back from the flow after the update, so UserTypeResolver starts
            // only for an address that matched. An invalid one stops here with the flag false.
            if (((LoginUiState) this.uiState.getValue()).isEmailValid) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserTypeResolver(this));
            }
        } else if (userEvent instanceof Delete) {
            boolean firstnameValid;
            boolean lastnameValid;
            boolean phoneValid;
            // Mask 32711 clears bits 8, 16 and 32, so only the three validity flags are written;
            // the entered names and phone text stay as they are.
            do {
               state = this.uiState;
               current = (LoginUiState) state.getValue();
               String firstname = ((LoginUiState) state.getValue()).firstname;
               Intrinsics.checkNotNullParameter(firstname, "firstname");
               // Reset on every pass, so a NumberParseException leaves it false even on a retry.
               phoneValid = false;
               // A name counts as valid when non-empty. Whitespace alone, such as a single space,
               // still passes.
               firstnameValid = firstname.length() > 0;
               String lastname = ((LoginUiState) state.getValue()).lastname;
               Intrinsics.checkNotNullParameter(lastname, "lastname");
               lastnameValid = lastname.length() > 0;
               String phone = ((LoginUiState) state.getValue()).phone;
               Intrinsics.checkNotNullParameter(phone, "phone");
               // An empty phone number is accepted.
               if (phone.length() == 0) {
                  phoneValid = true;
               } else {
                  PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

                  try {
                     // Parsed with default region SE, so a number without a leading + is read as a
                     // Swedish national number. A parse failure is printed and leaves phoneValid
                     // false.
                     phoneValid = phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phone, "SE"));
                  } catch (NumberParseException ex) {
                     ex.printStackTrace();
                  }
               }
            } while(!state.compareAndSet(current, LoginUiState.copy$default(current, null, null, false, firstnameValid, lastnameValid, phoneValid, null, false, false, null, null, null, null, 32711)));

            // Launched whatever the outcome; it reads whatever flags the state holds when it runs.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitNavigationEventsAction(this, null));
            // Success needs all three flags true and the first and last names together at most 128
            // characters. For example, names of 100 and 29 characters (129) go to FailureEmitter
            // even though both flags are true, since the flags do not record the length limit.
            if (((LoginUiState) this.uiState.getValue()).isFirstnameValid && ((LoginUiState) this.uiState.getValue()).isLastnameValid && ((LoginUiState) this.uiState.getValue()).isPhoneValid && ((LoginUiState) this.uiState.getValue()).firstname.length() + ((LoginUiState) this.uiState.getValue()).lastname.length() <= 128) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuccessEmitter(this));
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FailureEmitter(this));
            }
        }

    }

    /**
     * Actions of the e-mail code screen: RequestOtp sends a code to the entered e-mail, Submit
     * signs in with the received code, Cancel goes back to correct the e-mail.
     */
    public final void onAccountAction(AccountAction accountAction) {
        Intrinsics.checkNotNullParameter(accountAction, "accountAction");
        if (accountAction instanceof RequestOtp) {
            // StationSearchJob receives the RequestOtp action itself, while PaymentSubmitter below
            // receives only the view model. Any other AccountAction type is ignored.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationSearchJob(this, accountAction));
        } else if (accountAction instanceof Submit) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentSubmitter(this));
        } else if (accountAction instanceof Cancel) {
            // Logs the click and clears otp and processId; see EmailIncorrectAction.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailIncorrectAction(this, null));
        }
    }
}
