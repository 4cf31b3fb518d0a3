package fueling2

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus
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

/**
 * The Kotlin form of [FuelingDeliveryNoteUiState.copy]: named arguments, each defaulting to the
 * current value; loading becomes false.
 */
fun FuelingDeliveryNoteUiState.copy(
    totalPrice: Double = this.totalPrice,
    fuelType: String? = this.fuelType,
    fuelQuantity: Double? = this.fuelQuantity,
    pricePerLitre: Double? = this.pricePerLitre,
    discountPerLitre: Double? = this.discountPerLitre,
    dateAndTime: String = this.dateAndTime,
    stationName: String = this.stationName,
    stationAddress: String = this.stationAddress,
    stationBrand: StationBrand = this.stationBrand,
    status: FuelingDeliveryNoteStatus = this.status,
    unratedCounter: Int = this.unratedCounter,
    discountedPrice: Double? = this.discountedPrice,
): FuelingDeliveryNoteUiState = FuelingDeliveryNoteUiState.copy(
    this, totalPrice, fuelType, fuelQuantity, pricePerLitre, discountPerLitre, dateAndTime,
    stationName, stationAddress, stationBrand, status, unratedCounter, discountedPrice, 0
)

/**
 * The Kotlin form of [FuelingPumpUiState.copy]: named arguments, each defaulting to the current
 * value.
 */
fun FuelingPumpUiState.copy(
    dispensers: Resource<*>? = this.dispensers,
    fuelingProcessId: String = this.fuelingProcessId,
    loading: Boolean = this.loading,
    selectedDispenser: DispenserResponse? = this.selectedDispenser,
    selectedPayment: PaymentCard? = this.selectedPayment,
    stationAddress: String = this.stationAddress,
    stationName: String = this.stationName,
    showReservedAmountError: Boolean? = this.showReservedAmountError,
    reservedAmount: String = this.reservedAmount,
    isMaxPaymentAmountSubmitted: Boolean = this.isMaxPaymentAmountSubmitted,
): FuelingPumpUiState = FuelingPumpUiState.copy(
    this, dispensers, fuelingProcessId, loading, selectedDispenser, selectedPayment, stationAddress,
    stationName, showReservedAmountError, reservedAmount, isMaxPaymentAmountSubmitted, 0
)
