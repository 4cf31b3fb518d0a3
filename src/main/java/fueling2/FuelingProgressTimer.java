/*
 * Counts down a fueling wait. Each second it writes the remaining time as text into the fueling
 * view model's state, and it sends a nozzle-timeout analytics event when the count runs out.
 */
package fueling2;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.os.CountDownTimer;

import analytics.FuelingNozzleTimeoutEvent;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;

public final class FuelingProgressTimer extends CountDownTimer {
    public final FuelingViewModel viewModel;

    public FuelingProgressTimer(long millis, FuelingViewModel fuelingViewModel) {
        super(millis, 1000L);
        this.viewModel = fuelingViewModel;
    }

    @Override
    public final void onFinish() {
        FuelingViewModel viewModel1 = this.viewModel;
        // Null dispenser and site ids are sent as empty strings; each value is read from the
        // current state separately.
        String dispenserId = ((FuelingProgressUiState) viewModel1.getUiState().getValue()).dispenserId;
        if (dispenserId == null) {
            dispenserId = "";
        }

        String siteId = ((FuelingProgressUiState) viewModel1.getUiState().getValue()).siteId;
        if (siteId == null) {
            siteId = "";
        }

        viewModel1.getEventTracker().sendEvent(
                new FuelingNozzleTimeoutEvent(dispenserId, siteId, ((FuelingProgressUiState) viewModel1.getUiState().getValue()).stationName)
        );
    }

    @Override
    public final void onTick(long millis) {
        MutableStateFlow<FuelingProgressUiState> mutableStateFlow;
        FuelingProgressUiState value;

        // Remaining millis are truncated to whole seconds. For example, 95 gives 01:35, 65 gives
        // 01:05, 45 gives 00:45 and 9 gives 00:09. Mask 959 keeps every field but time. The
        // compareAndSet loop retries if another update lands between read and write, so that
        // update is not lost.
        int seconds = (int) (millis / 1000);
        do {
            mutableStateFlow = this.viewModel.getMutableUiState();
            value = mutableStateFlow.getValue();

        } while (!mutableStateFlow.compareAndSet(value, FuelingProgressUiState.copy((FuelingProgressUiState) value, false, false, false, null, null, CollectionsKt.contains(IntProgression.Companion.fromClosedRange(120, 70, -1), seconds) ? "01:" + seconds % 60 : CollectionsKt.contains(IntProgression.Companion.fromClosedRange(69, 60, -1), seconds) ? "01:0" + seconds % 60 : (seconds < 10 ? "00:0" : "00:") + seconds, null, null, null, 959)));
    }
}
