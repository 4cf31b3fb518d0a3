package app.station.ui2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.places.AuthSessionRepository;
import app.refuel2.DarkModeSetting;
import app.refuel2.RefuelVerifier;
import app.util.MultiHandler;

import builders.BuildersKt;

import checks.Preconditions;

import com.google.android.gms.maps.model.LatLng;

import flow.EventChannel;
import flow.EventFlowAdapter;
import flow.MutableStateFlow;
import flow.StateFlowAdapter;
import flow.StateFlowKt;

import lifecyclescope.ViewModelProviders;

public final class StationDetailViewModel extends ViewModel {
    public final EventChannel _events;
    public final MutableStateFlow _uiState;
    public final MultiHandler analytics;
    public final DarkModeSetting getStationUseCase;
    public final AuthSessionRepository favouritesRepository;
    public final EventFlowAdapter events;
    public final RefuelVerifier stationDetailsUseCase;
    public final String stationId;
    public final StateFlowAdapter uiState;

    public StationDetailViewModel(SavedStateHandle savedStateHandle, DarkModeSetting getStationUseCase, MultiHandler analytics, AuthSessionRepository favouritesRepository, RefuelVerifier stationDetailsUseCase) {
        Preconditions.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.getStationUseCase = getStationUseCase;
        this.analytics = analytics;
        this.favouritesRepository = favouritesRepository;
        this.stationDetailsUseCase = stationDetailsUseCase;
        // stationId is required. A null value throws IllegalStateException, so this ViewModel
        // cannot be built without it.
        Object obj = savedStateHandle.b("stationId");
        if (obj == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.stationId = (String) obj;
        // location must be non-null, so the state starts at a fixed coordinate with no station and
        // every flag false.
        MutableStateFlow uiStateFlow = StateFlowKt.MutableStateFlow(new StationDetailUiState(null, null, new LatLng(59.3293235d, 18.0685808d), false, false, false));
        this._uiState = uiStateFlow;
        this.uiState = new StateFlowAdapter(uiStateFlow);
        EventChannel eventChannel = StateFlowKt.Channel$default(0, 0, null, 7);
        this._events = eventChannel;
        this.events = new EventFlowAdapter(eventChannel);
        BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new ReloadStationsCoroutine(this, null), 3);
        // compareAndSet is retried against the latest value, so a concurrent writer's update is
        // not lost.
        Object value = uiStateFlow.getValue();
        // Mask 55 keeps every field except loading, which becomes true.
        while (!uiStateFlow.compareAndSet(value, StationDetailUiState.copy$default((StationDetailUiState) value, null, null, null, true, false, false, 55))) {
            value = uiStateFlow.getValue();
        }
        // These two loads are started only after loading has been set to true.
        BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new LoadSelectedStationCoroutine(this, null), 3);
        BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new LoadRegistrationCoroutine(this, null), 3);
    }
}
