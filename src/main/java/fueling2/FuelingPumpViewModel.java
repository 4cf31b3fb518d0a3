package fueling2;

import G8.o0_2;
import G8.x0_2;

import J8.T_2;
import J8.U_2;
import J8.Z_2;
import J8.a0_2;
import J8.n0_2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.core.CoreHolder;
import fueling.FuelingInitializer;
import fueling.RefuelPaymentStarter;
import app.receipt.CardSelector;
import app.refuel2.DarkModeSetting;
import app.util.MultiHandler;

import fueling.pump.FuelingPumpPoller;

import prefs.Preferences;

import se.st1.st1mobility.core.data.model.Resource;

import tracking.AnalyticsTracker;

/**
 * View model for the pump screen of one station. UI state lives in uiState and one-shot events go
 * to eventChannel, each exposed read-only through the wrapper fields.
 */
public final class FuelingPumpViewModel extends ViewModel {
    public final String stationId;
    public final CardSelector dispenserRepository;
    public final MultiHandler paymentRepository;
    public final FuelingPumpPoller fuelingPumpPoller;
    public final FuelingInitializer stationRepository;
    public final RefuelPaymentStarter reservationRepository;
    public final AnalyticsTracker analyticsTracker;
    public final CoreHolder paymentAnalytics;
    public final Preferences preferences;
    public final DarkModeSetting locationProvider;
    public final n0_2 uiState;
    public final U_2 uiStateFlow;
    public final Z_2 eventChannel;
    public final T_2 eventFlow;
    public x0_2 pollingJob;

    public FuelingPumpViewModel(SavedStateHandle savedStateHandle, CardSelector cardSelector, MultiHandler multiHandler, FuelingPumpPoller fuelingPumpPoller, FuelingInitializer fuelingInitializer, RefuelPaymentStarter refuelPaymentStarter, AnalyticsTracker analyticsTracker, CoreHolder coreHolder, Preferences preferences, DarkModeSetting darkModeSetting) {
        super();

        o7.b_2.z(savedStateHandle, "savedStateHandle");
        o7.b_2.z(fuelingPumpPoller, "fuelingPumpPoller");
        this.dispenserRepository = cardSelector;
        this.paymentRepository = multiHandler;
        this.fuelingPumpPoller = fuelingPumpPoller;
        this.stationRepository = fuelingInitializer;
        this.reservationRepository = refuelPaymentStarter;
        this.analyticsTracker = analyticsTracker;
        this.paymentAnalytics = coreHolder;
        this.preferences = preferences;
        this.locationProvider = darkModeSetting;
        // Initial state: loading true, no dispensers or selections, empty process id and station
        // strings, and a reserved amount of "2000".
        this.uiState = a0_2.c(new FuelingPumpUiState(null, "", true, null, null, "", "", null, "2000", false));
        this.uiStateFlow = new U_2(this.uiState);
        Z_2 sharedFlow = a0_2.b(0, 0, null, 7);
        this.eventChannel = sharedFlow;
        this.eventFlow = new T_2(sharedFlow);
        // stationId must be present in saved state. Construction fails with IllegalStateException
        // before any loader starts if it is missing.
        Object stationIdValue = savedStateHandle.get("stationId");
        if (stationIdValue == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        stationId = (String) stationIdValue;
        // All three loaders receive this view model and are started only after stationId is
        // assigned, so they can read it.
        b5.b_2.b0(k5.b_2.H(this), null, null, new PaymentCardLoaderJob(this, null), 3);
        b5.b_2.b0(k5.b_2.H(this), null, null, new StationLoaderJob(this, null), 3);
        b5.b_2.b0(k5.b_2.H(this), null, null, new ProcessIdLoaderJob(this, null), 3);
    }

    public final void resetPumpState() {
        n0_2 mutableStateFlow;
        Object value;

        // Mask 1011 keeps every field except loading and selectedDispenser. The dispenser becomes
        // null and loading false. The loop rereads and retries until i accepts the value it read.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.i(value, FuelingPumpUiState.copy((FuelingPumpUiState) value, null, null, false, null, null, null, null, null, null, false, 1011)));
    }

    public final void startPumpPolling() {
        boolean active;
        G8.a_2 job1 = this.pollingJob;

        // Polling is not restarted while the current job is still running
        if (job1 == null || job1.c()) {
            Boolean wasActive;
            G8.a_2 job2 = this.pollingJob;
            if (job2 != null) {
                active = job2.c();
                wasActive = active;
            } else {
                wasActive = null;
            }

            // wasActive is non-null whenever a job is stored. A new job is launched only when none
            // is stored or the stored job's c() is false.
            if (wasActive != null) {
                return;
            }
        }

        n0_2 flow = this.uiState;
        // A failed dispenser load is dropped before retrying. Mask 1018 sets dispensers to null
        // and loading to false and keeps everything else.
        if (((FuelingPumpUiState) flow.getValue()).dispensers instanceof Resource.Failure) {
            Object value;
            do {
                value = flow.getValue();
            } while (!flow.i(value, FuelingPumpUiState.copy((FuelingPumpUiState) value, null, null, false, null, null, null, null, null, null, false, 1018)));
        }

        // The job is kept so cancelPumpPolling and the check above can see it.
        this.pollingJob = b5.b_2.b0(k5.b_2.H(this), null, null, new StationFetcherJob(this, null), 3);
    }

    /**
     * Clearing the field after cancelling lets startPumpPolling launch again. With no job this
     * does nothing.
     */
    public final void cancelPumpPolling() {
        o0_2 job = this.pollingJob;
        if (job != null) {
            job.a(null);
            this.pollingJob = null;
        }
    }

    public final void clearReservedAmountError() {
        n0_2 mutableStateFlow;
        Object value;

        // Mask 1019 keeps every field except loading, which becomes false.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.i(value, FuelingPumpUiState.copy((FuelingPumpUiState) value, null, null, false, null, null, null, null, null, null, false, 1019)));
    }
}
