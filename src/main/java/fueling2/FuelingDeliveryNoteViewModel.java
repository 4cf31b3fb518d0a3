package fueling2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import J8.T_2;
import J8.U_2;
import J8.Z_2;
import J8.a0_2;
import J8.n0_2;

import app.core.CoreHolder;
import app.fueling.usecase.FuelingDataSource;
import app.refuel2.SettingsStore;
import app.util.MultiHandler;

import fueling.DeliveryNoteUseCase;

import se.st1.st1mobility.core.model.station.StationBrand;
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus;

/**
 * View model for the delivery note of one fueling process, identified by fuelingProcessId.
 */
public final class FuelingDeliveryNoteViewModel extends ViewModel {
    public final DeliveryNoteUseCase deliveryNoteRepository;
    public final FuelingDataSource paymentRepository;
    public final MultiHandler stationRepository;
    public final SettingsStore locationProvider;
    public final CoreHolder analytics;
    public final n0_2 uiState;
    public final U_2 uiStateFlow;
    public final Z_2 eventChannel;
    public final T_2 eventFlow;
    public final String fuelingProcessId;

    public FuelingDeliveryNoteViewModel(
        SavedStateHandle savedStateHandle,
        DeliveryNoteUseCase deliveryNoteUseCase,
        FuelingDataSource deliveryNoteRepository,
        MultiHandler multiHandler,
        SettingsStore settingsStore,
        CoreHolder coreHolder) {
        super();

        o7.b_2.z(savedStateHandle, "savedStateHandle");
        this.deliveryNoteRepository = deliveryNoteUseCase;
        this.paymentRepository = deliveryNoteRepository;
        this.stationRepository = multiHandler;
        this.locationProvider = settingsStore;
        this.analytics = coreHolder;
        // Placeholder state shown until the loaders replace it: loading true, total 0.0, empty
        // strings, brand ST1, status NONE, unratedCounter 1.
        this.uiState = a0_2.c(new FuelingDeliveryNoteUiState(true, 0.0, null, null, null, null, "", "", "", StationBrand.ST1, FuelingDeliveryNoteStatus.NONE, 1, null));
        this.uiStateFlow = new U_2(this.uiState);
        Z_2 sharedFlow = a0_2.b(0, 0, null, 7);
        this.eventChannel = sharedFlow;
        this.eventFlow = new T_2(sharedFlow);
        // fuelingProcessId is required. Construction throws IllegalStateException before any
        // coroutine is launched if it is missing.
        Object processIdValue = savedStateHandle.get("fuelingProcessId");
        if (processIdValue == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        fuelingProcessId = (String) processIdValue;
        // The three coroutines are launched only after fuelingProcessId is assigned, since each
        // receives this view model.
        b5.b_2.b0(k5.b_2.H(this), null, null, new LoadConfigCoroutine(this, null), 3);
        b5.b_2.b0(k5.b_2.H(this), null, null, new DeliveryNoteCoroutine(this, null), 3);
        b5.b_2.b0(k5.b_2.H(this), null, null, new PaymentMethodCoroutine(this, null), 3);
    }
}
