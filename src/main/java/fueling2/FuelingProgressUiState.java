/*
 * Immutable state of the fueling-progress screen: cancelling and loading flags, the process id, a
 * cancel-dialog flag, pump and station names, a time text, the fueling state and two ids. copy
 * builds a new state from an old one and a bit mask. equals, hashCode and toString cover all ten
 * fields. The countdown timer changes only time through this copy.
 */
package fueling2;

import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.feature.fueling.data.model.FuelingState;

public final class FuelingProgressUiState {

    public final boolean cancelling;
    public final boolean loading;
    public final String fuelingProcessId;
    public final boolean showCancelDialog;
    public final String pumpNumber;
    public final String stationName;
    /**
     * time, dispenserId and siteId are the only nullable references; each null counts as 0 in
     * hashCode.
     */
    public final String time;
    public final FuelingState fuelingState;
    public final String dispenserId;
    public final String siteId;

    public FuelingProgressUiState(boolean cancelling, boolean loading, String fuelingProcessId, boolean showCancelDialog, String pumpNumber, String stationName, String time, FuelingState fuelingState, String dispenserId, String siteId) {
        // A null process id, pump number, station name or fueling state throws here, naming the
        // parameter.
        Intrinsics.checkNotNullParameter(fuelingProcessId, "fuelingProcessId");
        Intrinsics.checkNotNullParameter(pumpNumber, "pumpNumber");
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Intrinsics.checkNotNullParameter(fuelingState, "fuelingState");
        this.cancelling = cancelling;
        this.loading = loading;
        this.fuelingProcessId = fuelingProcessId;
        this.showCancelDialog = showCancelDialog;
        this.pumpNumber = pumpNumber;
        this.stationName = stationName;
        this.time = time;
        this.fuelingState = fuelingState;
        this.dispenserId = dispenserId;
        this.siteId = siteId;
    }

    // Values whose bit is set in the mask are taken from the given state; the process id is always kept
    public static FuelingProgressUiState copy(FuelingProgressUiState fuelingProgressUiState, boolean cancelling, boolean loading, boolean showCancelDialog, String pumpNumber, String stationName, String time, FuelingState fuelingState, String dispenserId, String siteId, int mask) {
        // A set bit keeps the old value and a clear bit takes the argument: 1 cancelling, 2
        // loading, 8 showCancelDialog, 16 pumpNumber, 32 stationName, 64 time, 128 fuelingState,
        // 256 dispenserId, 512 siteId. Bit 4 has no effect, as there is no process id argument.
        // Example: 959 is every bit except 64, so only time changes.
        boolean newCancelling = (mask & 1) != 0 ? fuelingProgressUiState.cancelling : cancelling;
        boolean newLoading = (mask & 2) != 0 ? fuelingProgressUiState.loading : loading;
        String newFuelingProcessId = fuelingProgressUiState.fuelingProcessId;
        boolean newShowCancelDialog = (mask & 8) != 0 ? fuelingProgressUiState.showCancelDialog : showCancelDialog;
        String newPumpNumber = (mask & 16) != 0 ? fuelingProgressUiState.pumpNumber : pumpNumber;
        String newStationName = (mask & 32) != 0 ? fuelingProgressUiState.stationName : stationName;
        String newTime = (mask & 64) != 0 ? fuelingProgressUiState.time : time;
        FuelingState newFuelingState = (mask & 128) != 0 ? fuelingProgressUiState.fuelingState : fuelingState;
        String newDispenserId = (mask & 256) != 0 ? fuelingProgressUiState.dispenserId : dispenserId;
        String newSiteId = (mask & 512) != 0 ? fuelingProgressUiState.siteId : siteId;
        // getClass throws for a null source state even when no bit reads from it.
        fuelingProgressUiState.getClass();
        // With its bit clear, a null argument for pumpNumber, stationName or fuelingState fails
        // here; the process id always comes from the source.
        Intrinsics.checkNotNullParameter(newFuelingProcessId, "fuelingProcessId");
        Intrinsics.checkNotNullParameter(newPumpNumber, "pumpNumber");
        Intrinsics.checkNotNullParameter(newStationName, "stationName");
        Intrinsics.checkNotNullParameter(newFuelingState, "fuelingState");
        return new FuelingProgressUiState(newCancelling, newLoading, newFuelingProcessId, newShowCancelDialog, newPumpNumber, newStationName, newTime, newFuelingState, newDispenserId, newSiteId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelingProgressUiState)) {
            return false;
        }
        FuelingProgressUiState fuelingProgressUiState = (FuelingProgressUiState) obj;
        // fuelingState is compared by reference; the strings use the null-safe areEqual.
        return this.cancelling == fuelingProgressUiState.cancelling && this.loading == fuelingProgressUiState.loading && Intrinsics.areEqual(this.fuelingProcessId, fuelingProgressUiState.fuelingProcessId) && this.showCancelDialog == fuelingProgressUiState.showCancelDialog && Intrinsics.areEqual(this.pumpNumber, fuelingProgressUiState.pumpNumber) && Intrinsics.areEqual(this.stationName, fuelingProgressUiState.stationName) && Intrinsics.areEqual(this.time, fuelingProgressUiState.time) && this.fuelingState == fuelingProgressUiState.fuelingState && Intrinsics.areEqual(this.dispenserId, fuelingProgressUiState.dispenserId) && Intrinsics.areEqual(this.siteId, fuelingProgressUiState.siteId);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, each added and the sum multiplied by 31, with
        // nulls counting as 0, so equal states hash equally; overflow wraps.
        int result = Boolean.hashCode(this.cancelling) * 31;
        result = (result + Boolean.hashCode(this.loading)) * 31;
        result = (result + this.fuelingProcessId.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.showCancelDialog)) * 31;
        result = (result + this.pumpNumber.hashCode()) * 31;
        result = (result + this.stationName.hashCode()) * 31;
        String time = this.time;
        result = (result + (time == null ? 0 : time.hashCode())) * 31;
        result = (this.fuelingState.hashCode() + result) * 31;
        String dispenserId = this.dispenserId;
        result = (result + (dispenserId == null ? 0 : dispenserId.hashCode())) * 31;
        String siteId = this.siteId;
        return result + (siteId != null ? siteId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output has the form FuelingProgressUiState(cancelling=false, loading=false, ...), with
        // nulls printed as null.
        StringBuilder sb = new StringBuilder("FuelingProgressUiState(cancelling=");
        sb.append(this.cancelling);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", fuelingProcessId=");
        sb.append(this.fuelingProcessId);
        sb.append(", showCancelDialog=");
        sb.append(this.showCancelDialog);
        sb.append(", pumpNumber=");
        sb.append(this.pumpNumber);
        sb.append(", stationName=");
        sb.append(this.stationName);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", fuelingState=");
        sb.append(this.fuelingState);
        sb.append(", dispenserId=");
        sb.append(this.dispenserId);
        sb.append(", siteId=");
        return sb.append(this.siteId).append(")").toString();
    }
}
