package fueling2

import se.st1.st1mobility.feature.fueling.data.model.FuelingState

/**
 * The Kotlin form of [FuelingProgressUiState.copy]: named arguments, each defaulting to the
 * current value; fuelingProcessId never changes.
 */
fun FuelingProgressUiState.copy(
    cancelling: Boolean = this.cancelling,
    loading: Boolean = this.loading,
    showCancelDialog: Boolean = this.showCancelDialog,
    pumpNumber: String = this.pumpNumber,
    stationName: String = this.stationName,
    time: String? = this.time,
    fuelingState: FuelingState = this.fuelingState,
    dispenserId: String? = this.dispenserId,
    siteId: String? = this.siteId,
): FuelingProgressUiState = FuelingProgressUiState.copy(
    this, cancelling, loading, showCancelDialog, pumpNumber, stationName, time, fuelingState,
    dispenserId, siteId, 0
)
