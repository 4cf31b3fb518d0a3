package app.onboarding;

import app.config.AppConfig;
import app.core.CoreHolder;
import app.flow.EventChannel;
import app.flow.EventFlowAdapter;
import app.flow.MutableStateFlow;
import app.flow.StateFlowAdapter;
import app.flow.StateFlowKt;
import app.http2.Repository;
import app.receipt.CardListLoader;
import app.refuel2.EventSender;
import app.refuel2.RegisteredUserLoader;
import app.scope.AllergenList;
import app.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModel;

/**
 * Phone entry screen model. uiState holds a PhoneUiState, which actions replace by
 * compare-and-set.
 */
public final class PhoneViewModel extends ViewModel {
    public final Repository analytics;
    public final MutableStateFlow uiState;
    public final EventChannel eventChannel;

    public final CardListLoader dataStore;
    public final RegisteredUserLoader settingsStore;
    public final Repository repository;
    public final CoreHolder navigationEvents;
    public final EventSender preferences;
    public final AppConfig userRepository;
    public final CoreHolder errorEvents;
    public final StateFlowAdapter uiStateFlow;
    public final EventFlowAdapter eventFlow;

    public PhoneViewModel(Repository repository, CardListLoader dataStore, RegisteredUserLoader settingsStore, Repository analytics, CoreHolder navigationEvents, EventSender preferences, AppConfig userRepository, CoreHolder errorEvents) {
        this.repository = repository;
        this.dataStore = dataStore;
        this.settingsStore = settingsStore;
        this.analytics = analytics;
        this.navigationEvents = navigationEvents;
        this.preferences = preferences;
        this.userRepository = userRepository;
        this.errorEvents = errorEvents;
        // Fields are assigned before the coroutines below are launched, because those receive this
        // instance and may read them as soon as they start.
        this.uiState = StateFlowKt.stateFlow(new PhoneUiState(true, "", false, true, false, "", false));
        this.uiStateFlow = new StateFlowAdapter(uiState);
        this.eventChannel = StateFlowKt.sharedFlow$default(0, 0, null, 7);
        this.eventFlow = new EventFlowAdapter(eventChannel);
        // Both collectors are started once per instance, at construction.
        AllergenList.launch$default(ViewModelProviders.viewModelScope(this), null, null, new ProfileStateUpdater(this, null), 3);
        AllergenList.launch$default(ViewModelProviders.viewModelScope(this), null, null, new UserDetailCollector(this, null), 3);
    }
}
