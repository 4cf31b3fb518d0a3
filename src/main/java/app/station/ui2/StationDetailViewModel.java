/*
 * Backs the station detail screen. The constructor reads the required stationId from saved state
 * and seeds a state flow with default coordinates and no station. It then starts three coroutines
 * in the view model scope, setting loading to true after the first launch and before the other
 * two. Screens read uiState and collect one-off events from events, which is fed by the _events
 * channel.
 */
package app.station.ui2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.places.AuthSessionRepository;
import app.refuel2.DarkModeSetting;
import app.refuel2.RefuelVerifier;
import app.places.StationRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import com.google.android.gms.maps.model.LatLng;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModelKt;

public final class StationDetailViewModel extends ViewModel {
    /**
     * Capacity 0 with SUSPEND makes this a rendezvous channel: a send waits until a collector
     * takes the event, so nothing is buffered.
     */
    public final Channel _events;
    public final MutableStateFlow _uiState;
    public final StationRepository analytics;
    public final DarkModeSetting getStationUseCase;
    public final AuthSessionRepository favouritesRepository;
    /**
     * receiveAsFlow hands each event to only one collector, even when several collect.
     */
    public final Flow events;
    public final RefuelVerifier stationDetailsUseCase;
    public final String stationId;
    /**
     * Read-only view of _uiState.
     */
    public final StateFlow uiState;

    public StationDetailViewModel(SavedStateHandle savedStateHandle, DarkModeSetting getStationUseCase, StationRepository analytics, AuthSessionRepository favouritesRepository, RefuelVerifier stationDetailsUseCase) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.getStationUseCase = getStationUseCase;
        this.analytics = analytics;
        this.favouritesRepository = favouritesRepository;
        this.stationDetailsUseCase = stationDetailsUseCase;
        // If there is no stationId entry, construction fails here with IllegalStateException; a
        // value that is not a String fails the cast below with ClassCastException.
        Object obj = savedStateHandle.get("stationId");
        if (obj == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.stationId = (String) obj;
        MutableStateFlow uiStateFlow = StateFlowKt.MutableStateFlow(new StationDetailUiState(null, null, new LatLng(59.3293235d, 18.0685808d), false, false, false));
        this._uiState = uiStateFlow;
        this.uiState = FlowKt.asStateFlow(uiStateFlow);
        Channel eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this._events = eventChannel;
        this.events = FlowKt.receiveAsFlow(eventChannel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadStationsCoroutine(this));
        Object value = uiStateFlow.getValue();
        // Mask 55 keeps every field except loading (bit 8), which becomes true. The loop rereads
        // and retries if another writer changed the state in the meantime.
        while (!uiStateFlow.compareAndSet(value, StationDetailUiState.copy$default((StationDetailUiState) value, null, null, null, true, false, false, 55))) {
            value = uiStateFlow.getValue();
        }
        // Launched after loading is set, so both of these jobs start from a state where loading is
        // already true.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSelectedStationCoroutine(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRegistrationCoroutine(this));
    }
}
