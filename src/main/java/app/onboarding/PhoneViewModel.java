/*
 * View model for the phone and marketing-consent step, holding a MutableStateFlow of PhoneUiState
 * exposed read-only as uiStateFlow and one event SharedFlow exposed as eventFlow. Its constructor
 * starts ProfileStateUpdater and UserDetailCollector in viewModelScope. After that, onUserAction
 * either checks a phone through ValidatePhoneAction, edits the two opt-ins in place, or starts
 * OnboardingFlow. Each launched coroutine receives this instance and works on its public fields.
 */
package app.onboarding;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.config.AppConfig;
import app.core.CoreHolder;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.http2.Repository;
import encoding.HttpEncoder;
import kotlin.jvm.internal.Intrinsics;
import app.receipt.CardListLoader;
import app.refuel2.EventSender;
import app.refuel2.RegisteredUserLoader;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

public final class PhoneViewModel extends ViewModel {
    public final Repository analytics;
    public final MutableStateFlow uiState;
    /**
     * No replay and no buffer: an emit suspends until current subscribers take the value, and the
     * value is dropped when nobody collects.
     */
    public final MutableSharedFlow eventChannel;

    public final CardListLoader dataStore;
    public final RegisteredUserLoader settingsStore;
    public final HttpEncoder repository;
    public final CoreHolder navigationEvents;
    public final EventSender preferences;
    public final AppConfig userRepository;
    public final CoreHolder errorEvents;
    public final StateFlow uiStateFlow;
    public final SharedFlow eventFlow;

    /**
     * No argument is null-checked; all eight collaborators are stored as given.
     */
    public PhoneViewModel(HttpEncoder repository, CardListLoader dataStore, RegisteredUserLoader settingsStore, Repository analytics, CoreHolder navigationEvents, EventSender preferences, AppConfig userRepository, CoreHolder errorEvents) {
        this.repository = repository;
        this.dataStore = dataStore;
        this.settingsStore = settingsStore;
        this.analytics = analytics;
        this.navigationEvents = navigationEvents;
        this.preferences = preferences;
        this.userRepository = userRepository;
        this.errorEvents = errorEvents;
        this.uiState = StateFlowKt.MutableStateFlow(new PhoneUiState(true, "", false, true, false, "", false));
        this.uiStateFlow = FlowKt.asStateFlow(uiState);
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(eventChannel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileStateUpdater(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserDetailCollector(this));
    }

    /**
     * ValidatePhone checks the number and saves a valid one, UpdateMarketingPermissions sets both
     * opt-ins in the state, SubmitMarketingPermissions sends them.
     */
    public final void onUserAction(UserAction userAction) {
        // A null action throws here, and a UserAction of any other type falls through every branch
        // and does nothing.
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        if (userAction instanceof ValidatePhone) {
            // Only the phone string is passed on; the validation result reaches the UI through
            // uiState.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidatePhoneAction(this, ((ValidatePhone) userAction).phone, null));
        } else if (userAction instanceof UpdateMarketingPermissions) {
            UpdateMarketingPermissions permissions = (UpdateMarketingPermissions) userAction;
            Object value;
            // Mask 122 replaces emailOptIn and smsOptIn only.
            do {
                // Retries until no other writer has replaced the state between getValue and
                // compareAndSet, so a concurrent update is not lost.
                value = this.uiState.getValue();
            } while (!this.uiState.compareAndSet(value, PhoneUiState.copy$default((PhoneUiState) value, permissions.emailPermission, null, permissions.smsPermission, false, false, null, false, 122)));
        } else if (userAction instanceof SubmitMarketingPermissions) {
            // OnboardingFlow receives only this view model, not the permission values.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingFlow(this));
        }
    }
}
