package fueling2;

import J8.n0_2;

import android.os.CountDownTimer;

import analytics.FuelingNozzleTimeoutEvent;

import com.google.android.gms.internal.measurement.F1_2;

/**
 * Countdown that fires once per second, writing the remaining time into the progress state. When
 * it finishes, it sends a nozzle timeout event.
 */
public final class FuelingProgressTimer extends CountDownTimer {
    public final FuelingViewModel viewModel;

    public FuelingProgressTimer(long millis, FuelingViewModel fuelingViewModel) {
        super(millis, 1000L);
        this.viewModel = fuelingViewModel;
    }

    @Override
    public final void onFinish() {
        FuelingViewModel viewModel1 = this.viewModel;
        String dispenserId = ((FuelingProgressUiState) viewModel1.uiStateFlow.d.getValue()).dispenserId;
        // A null dispenserId or siteId becomes an empty string, so the event always gets non-null
        // ids. stationName is passed as it is.
        if (dispenserId == null) {
            dispenserId = "";
        }

        String siteId = ((FuelingProgressUiState) viewModel1.uiStateFlow.d.getValue()).siteId;
        if (siteId == null) {
            siteId = "";
        }

        viewModel1.eventTracker.sendEvent(
                new FuelingNozzleTimeoutEvent(dispenserId, siteId, ((FuelingProgressUiState) viewModel1.uiStateFlow.d.getValue()).stationName)
        );
    }

    @Override
    public final void onTick(long millis) {
        n0_2 mutableStateFlow;
        Object value;

        // Milliseconds are truncated to whole seconds, so 65,400 ms becomes 65.
        int seconds = (int) (millis / 1000);
        // Mask 959 keeps every field except time. The false and null arguments for the other
        // fields are ignored.
        do {
            mutableStateFlow = this.viewModel.uiState;
            value = mutableStateFlow.getValue();

        } while (!mutableStateFlow.i(value, FuelingProgressUiState.copy((FuelingProgressUiState) value, false, false, false, null, null, e7.u_2.E0(new w7.e_2(120, 70, -1), seconds) ? F1_2.k("01:", seconds % 60) : e7.u_2.E0(new w7.e_2(69, 60, -1), seconds) ? F1_2.k("01:0", seconds % 60) : F1_2.k("00:", seconds), null, null, null, 959)));
    }
}
