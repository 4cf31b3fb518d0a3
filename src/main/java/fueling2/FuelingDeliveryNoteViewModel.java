/*
 * Holds the delivery-note screen state for one fueling process and starts the work that fills it.
 * The constructor reads the required process id from the saved state, seeds a loading state, and
 * launches three coroutines in the view model's scope. They run concurrently and stop when that
 * scope is cancelled. Screens read state through the read-only uiStateFlow and one-off events
 * through eventFlow.
 */
package fueling2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.core.CoreHolder;
import app.fueling.usecase.FuelingDataSource;
import app.refuel2.SettingsStore;
import app.places.StationRepository;

import fueling.DeliveryNoteUseCase;

import se.st1.st1mobility.core.model.station.StationBrand;
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus;

public final class FuelingDeliveryNoteViewModel extends ViewModel {
    public final DeliveryNoteUseCase deliveryNoteRepository;
    public final FuelingDataSource paymentRepository;
    public final StationRepository stationRepository;
    public final SettingsStore locationProvider;
    public final CoreHolder analytics;
    public final MutableStateFlow<FuelingDeliveryNoteUiState> uiState;
    public final StateFlow<FuelingDeliveryNoteUiState> uiStateFlow;
    public final MutableSharedFlow<Object> eventChannel;
    public final SharedFlow<Object> eventFlow;
    public final String fuelingProcessId;

    public FuelingDeliveryNoteViewModel(
        SavedStateHandle savedStateHandle,
        DeliveryNoteUseCase deliveryNoteUseCase,
        FuelingDataSource deliveryNoteRepository,
        StationRepository multiHandler,
        SettingsStore settingsStore,
        CoreHolder coreHolder) {
        super();

        // Only the saved state handle is null-checked; the injected dependencies are stored as
        // given.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.deliveryNoteRepository = deliveryNoteUseCase;
        this.paymentRepository = deliveryNoteRepository;
        this.stationRepository = multiHandler;
        this.locationProvider = settingsStore;
        this.analytics = coreHolder;
        // Starting state: loading true, total 0.0, empty texts, brand ST1, status NONE and
        // unratedCounter 1, kept until launched work replaces it.
        this.uiState = StateFlowKt.MutableStateFlow(new FuelingDeliveryNoteUiState(true, 0.0, null, null, null, null, "", "", "", StationBrand.ST1, FuelingDeliveryNoteStatus.NONE, 1, null));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        // With no replay and no buffer, an emit suspends until the current collectors take the
        // value, and a value emitted while nothing collects is lost.
        MutableSharedFlow<Object> sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventChannel = sharedFlow;
        this.eventFlow = FlowKt.asSharedFlow(sharedFlow);
        // A missing fuelingProcessId aborts construction with IllegalStateException before any
        // coroutine starts; a non-String value fails the cast with ClassCastException.
        Object processIdValue = savedStateHandle.get("fuelingProcessId");
        if (processIdValue == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        fuelingProcessId = (String) processIdValue;
        // The id and flows are assigned before these launches, so each coroutine, handed this view
        // model, finds them set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadConfigCoroutine(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeliveryNoteCoroutine(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentMethodCoroutine(this));
    }
}
