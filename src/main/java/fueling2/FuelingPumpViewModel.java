/*
 * Drives the pump-selection screen for one station. The constructor reads the required station id,
 * seeds a loading state, and launches three loader coroutines in the view model's scope.
 * startPumpPolling and cancelPumpPolling share pollingJob: starting returns early while the stored
 * job is active, and cancelling clears the field so the next start launches again. Each state
 * change here is a compareAndSet retry loop around FuelingPumpUiState.copy, so a write that races
 * another is redone on the fresh value.
 */
package fueling2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.core.CoreHolder;
import fueling.FuelingInitializer;
import fueling.RefuelPaymentStarter;
import app.receipt.CardSelector;
import app.refuel2.DarkModeSetting;
import app.places.StationRepository;

import fueling.pump.FuelingPumpPoller;

import prefs.Preferences;

import se.st1.st1mobility.core.data.model.Resource;

import tracking.AnalyticsTracker;

public final class FuelingPumpViewModel extends ViewModel {
    public final String stationId;
    public final CardSelector dispenserRepository;
    public final StationRepository paymentRepository;
    public final FuelingPumpPoller fuelingPumpPoller;
    public final FuelingInitializer stationRepository;
    public final RefuelPaymentStarter reservationRepository;
    public final AnalyticsTracker analyticsTracker;
    public final CoreHolder paymentAnalytics;
    public final Preferences preferences;
    public final DarkModeSetting locationProvider;
    public final MutableStateFlow<FuelingPumpUiState> uiState;
    public final StateFlow<FuelingPumpUiState> uiStateFlow;
    public final MutableSharedFlow<Object> eventChannel;
    public final SharedFlow<Object> eventFlow;
    /**
     * null before the first start and after a cancel; otherwise the most recently launched polling
     * job, which may have finished.
     */
    public Job pollingJob;

    public FuelingPumpViewModel(SavedStateHandle savedStateHandle, CardSelector cardSelector, StationRepository multiHandler, FuelingPumpPoller fuelingPumpPoller, FuelingInitializer fuelingInitializer, RefuelPaymentStarter refuelPaymentStarter, AnalyticsTracker analyticsTracker, CoreHolder coreHolder, Preferences preferences, DarkModeSetting darkModeSetting) {
        super();

        // Only the saved state handle and the poller are null-checked; the other dependencies are
        // stored as given.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(fuelingPumpPoller, "fuelingPumpPoller");
        this.dispenserRepository = cardSelector;
        this.paymentRepository = multiHandler;
        this.fuelingPumpPoller = fuelingPumpPoller;
        this.stationRepository = fuelingInitializer;
        this.reservationRepository = refuelPaymentStarter;
        this.analyticsTracker = analyticsTracker;
        this.paymentAnalytics = coreHolder;
        this.preferences = preferences;
        this.locationProvider = darkModeSetting;
        // Starting state: no dispensers, empty process id and station texts, loading true, no
        // selections or error, reserved amount 2000 and max not submitted.
        this.uiState = StateFlowKt.MutableStateFlow(new FuelingPumpUiState(null, "", true, null, null, "", "", null, "2000", false));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        // With no replay and no buffer, an emit suspends until the current collectors take the
        // value, and a value emitted while nothing collects is lost.
        MutableSharedFlow<Object> sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventChannel = sharedFlow;
        this.eventFlow = FlowKt.asSharedFlow(sharedFlow);
        // A missing stationId aborts construction with IllegalStateException before any loader
        // starts; a non-String value fails the cast.
        Object stationIdValue = savedStateHandle.get("stationId");
        if (stationIdValue == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        stationId = (String) stationIdValue;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentCardLoaderJob(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationLoaderJob(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessIdLoaderJob(this));
    }

    public final void resetPumpState() {
        MutableStateFlow<FuelingPumpUiState> mutableStateFlow;
        FuelingPumpUiState value;

        // Mask 1011 keeps everything but loading and selectedDispenser, so the pump choice is
        // dropped and loading ends.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, FuelingPumpUiState.copy(value, null, null, false, null, null, null, null, null, null, false, 1011)));
    }

    public final void startPumpPolling() {
        boolean active;
        Job job1 = this.pollingJob;

        // Polling is not restarted while the current job is still running
        if (job1 == null || job1.isActive()) {
            Boolean wasActive;
            Job job2 = this.pollingJob;
            // Traced: a null job enters, finds null here and falls through to launch. An active
            // job enters and returns, since any non-null value returns. A finished or cancelled
            // job fails the outer test and relaunches.
            if (job2 != null) {
                active = job2.isActive();
                wasActive = active;
            } else {
                wasActive = null;
            }

            if (wasActive != null) {
                return;
            }
        }

        MutableStateFlow<FuelingPumpUiState> flow = this.uiState;
        // A failed dispenser load is cleared before polling restarts: mask 1018 sets dispensers to
        // null and loading to false, keeping the rest.
        if (flow.getValue().dispensers instanceof Resource.Failure) {
            FuelingPumpUiState value;
            do {
                value = flow.getValue();
            } while (!flow.compareAndSet(value, FuelingPumpUiState.copy(value, null, null, false, null, null, null, null, null, null, false, 1018)));
        }

        // The new job replaces the stored one, which reached this point only when absent or no
        // longer active.
        this.pollingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationFetcherJob(this));
    }

    public final void cancelPumpPolling() {
        Job job = this.pollingJob;
        if (job != null) {
            // Nulling the field lets the next startPumpPolling pass its guard and launch a fresh
            // job; with no job, nothing happens.
            job.cancel(null);
            this.pollingJob = null;
        }
    }

    public final void clearReservedAmountError() {
        MutableStateFlow<FuelingPumpUiState> mutableStateFlow;
        FuelingPumpUiState value;

        // Mask 891 keeps every field except loading, which becomes false, and the reserved-amount
        // error flag, which is cleared.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, FuelingPumpUiState.copy(value, null, null, false, null, null, null, null, null, null, false, 891)));
    }
}
