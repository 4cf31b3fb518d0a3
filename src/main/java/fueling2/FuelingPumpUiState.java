/*
 * Immutable state of the pump-selection screen: the loaded dispensers, the process id, a loading
 * flag, the chosen dispenser and payment card, station texts, a reserved-amount error flag, the
 * reserved amount text and whether the maximum amount was submitted. copy rebuilds it from an old
 * state and a bit mask. FuelingPumpViewModel and ReservedAmountUpdater change it only through copy
 * inside compareAndSet loops, each with its own mask.
 */
package fueling2;

import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.core.data.model.Resource;
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse;
import se.st1.st1mobility.feature.payment.data.model.PaymentCard;

public final class FuelingPumpUiState {

    /**
     * null in the view model's starting state and after startPumpPolling clears a failed load.
     */
    public final Resource dispensers;
    public final String fuelingProcessId;
    public final boolean loading;
    public final DispenserResponse selectedDispenser;
    public final PaymentCard selectedPayment;
    public final String stationAddress;
    public final String stationName;
    /**
     * Three states: null when unset or cleared, true when ReservedAmountUpdater saw a save return
     * false, and false otherwise.
     */
    public final Boolean showReservedAmountError;
    /**
     * Kept as text; the view model starts it at 2000.
     */
    public final String reservedAmount;
    public final boolean isMaxPaymentAmountSubmitted;

    public FuelingPumpUiState(Resource dispensers, String fuelingProcessId, boolean loading, DispenserResponse selectedDispenser, PaymentCard selectedPayment, String stationAddress, String stationName, Boolean showReservedAmountError, String reservedAmount, boolean isMaxPaymentAmountSubmitted) {
        // The four required strings throw here when null; the dispensers, the selections and the
        // error flag may be null.
        Intrinsics.checkNotNullParameter(fuelingProcessId, "fuelingProcessId");
        Intrinsics.checkNotNullParameter(stationAddress, "stationAddress");
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Intrinsics.checkNotNullParameter(reservedAmount, "reservedAmount");
        this.dispensers = dispensers;
        this.fuelingProcessId = fuelingProcessId;
        this.loading = loading;
        this.selectedDispenser = selectedDispenser;
        this.selectedPayment = selectedPayment;
        this.stationAddress = stationAddress;
        this.stationName = stationName;
        this.showReservedAmountError = showReservedAmountError;
        this.reservedAmount = reservedAmount;
        this.isMaxPaymentAmountSubmitted = isMaxPaymentAmountSubmitted;
    }

    // Values whose bit is set in the mask are taken from the given state
    public static FuelingPumpUiState copy(FuelingPumpUiState fuelingPumpUiState, Resource dispensers, String fuelingProcessId, boolean loading, DispenserResponse selectedDispenser, PaymentCard selectedPayment, String stationAddress, String stationName, Boolean showReservedAmountError, String reservedAmount, boolean isMaxPaymentAmountSubmitted, int mask) {
        // A set bit keeps the old value: 1 dispensers, 2 fuelingProcessId, 4 loading, 8
        // selectedDispenser, 16 selectedPayment, 32 stationAddress, 64 stationName, 128
        // showReservedAmountError, 256 reservedAmount, 512 isMaxPaymentAmountSubmitted. Masks in
        // use: 1011 clears loading and selectedDispenser, 1018 clears dispensers and loading, 891
        // clears loading and the error flag, and 639 replaces the error flag and reserved amount.
        Resource newDispensers = (mask & 1) != 0 ? fuelingPumpUiState.dispensers : dispensers;
        String newFuelingProcessId = (mask & 2) != 0 ? fuelingPumpUiState.fuelingProcessId : fuelingProcessId;
        boolean newLoading = (mask & 4) != 0 ? fuelingPumpUiState.loading : loading;
        DispenserResponse newSelectedDispenser = (mask & 8) != 0 ? fuelingPumpUiState.selectedDispenser : selectedDispenser;
        PaymentCard newSelectedPayment = (mask & 16) != 0 ? fuelingPumpUiState.selectedPayment : selectedPayment;
        String newStationAddress = (mask & 32) != 0 ? fuelingPumpUiState.stationAddress : stationAddress;
        String newStationName = (mask & 64) != 0 ? fuelingPumpUiState.stationName : stationName;
        Boolean newShowReservedAmountError = (mask & 128) != 0 ? fuelingPumpUiState.showReservedAmountError : showReservedAmountError;
        String newReservedAmount = (mask & 256) != 0 ? fuelingPumpUiState.reservedAmount : reservedAmount;
        boolean newIsMaxPaymentAmountSubmitted = (mask & 512) != 0 ? fuelingPumpUiState.isMaxPaymentAmountSubmitted : isMaxPaymentAmountSubmitted;
        // getClass throws for a null source state even when no bit reads from it.
        fuelingPumpUiState.getClass();
        // With its bit clear, a null argument for a required string fails here with that field's
        // name.
        Intrinsics.checkNotNullParameter(newFuelingProcessId, "fuelingProcessId");
        Intrinsics.checkNotNullParameter(newStationAddress, "stationAddress");
        Intrinsics.checkNotNullParameter(newStationName, "stationName");
        Intrinsics.checkNotNullParameter(newReservedAmount, "reservedAmount");
        return new FuelingPumpUiState(newDispensers, newFuelingProcessId, newLoading, newSelectedDispenser, newSelectedPayment, newStationAddress, newStationName, newShowReservedAmountError, newReservedAmount, newIsMaxPaymentAmountSubmitted);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelingPumpUiState)) {
            return false;
        }
        FuelingPumpUiState fuelingPumpUiState = (FuelingPumpUiState) obj;
        // The Resource, DispenserResponse and PaymentCard values compare through their own equals,
        // and nulls go through areEqual.
        return Intrinsics.areEqual(this.dispensers, fuelingPumpUiState.dispensers) && Intrinsics.areEqual(this.fuelingProcessId, fuelingPumpUiState.fuelingProcessId) && this.loading == fuelingPumpUiState.loading && Intrinsics.areEqual(this.selectedDispenser, fuelingPumpUiState.selectedDispenser) && Intrinsics.areEqual(this.selectedPayment, fuelingPumpUiState.selectedPayment) && Intrinsics.areEqual(this.stationAddress, fuelingPumpUiState.stationAddress) && Intrinsics.areEqual(this.stationName, fuelingPumpUiState.stationName) && Intrinsics.areEqual(this.showReservedAmountError, fuelingPumpUiState.showReservedAmountError) && Intrinsics.areEqual(this.reservedAmount, fuelingPumpUiState.reservedAmount) && this.isMaxPaymentAmountSubmitted == fuelingPumpUiState.isMaxPaymentAmountSubmitted;
    }

    @Override
    public final int hashCode() {
        Resource resource = this.dispensers;
        int errorHash = 0;
        // Same fold as the other states, in field order with nulls as 0, written as nested sums;
        // the return line adds isMaxPaymentAmountSubmitted last without a multiply.
        int loadingHash = (((resource == null ? 0 : resource.hashCode()) * 31 + this.fuelingProcessId.hashCode()) * 31 + Boolean.hashCode(this.loading)) * 31;
        DispenserResponse dispenserResponse = this.selectedDispenser;
        int dispenserHash = (loadingHash + (dispenserResponse == null ? 0 : dispenserResponse.hashCode())) * 31;
        PaymentCard paymentCard = this.selectedPayment;
        int stationHash = ((((dispenserHash + (paymentCard == null ? 0 : paymentCard.hashCode())) * 31 + this.stationAddress.hashCode()) * 31) + this.stationName.hashCode()) * 31;
        Boolean bool = this.showReservedAmountError;
        if (bool != null) {
            errorHash = bool.hashCode();
        }
        return Boolean.hashCode(this.isMaxPaymentAmountSubmitted) + ((stationHash + errorHash) * 31 + this.reservedAmount.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        Resource resource = this.dispensers;
        String fuelingProcessId = this.fuelingProcessId;
        boolean loading = this.loading;
        DispenserResponse dispenserResponse = this.selectedDispenser;
        PaymentCard paymentCard = this.selectedPayment;
        String stationAddress = this.stationAddress;
        String stationName = this.stationName;
        Boolean bool = this.showReservedAmountError;
        String reservedAmount = this.reservedAmount;
        boolean isMaxPaymentAmountSubmitted = this.isMaxPaymentAmountSubmitted;
        // Output has the form FuelingPumpUiState(dispensers=null, fuelingProcessId=, ...), with
        // nulls printed as null.
        StringBuilder sb = new StringBuilder("FuelingPumpUiState(dispensers=");
        sb.append(resource);
        sb.append(", fuelingProcessId=");
        sb.append(fuelingProcessId);
        sb.append(", loading=");
        sb.append(loading);
        sb.append(", selectedDispenser=");
        sb.append(dispenserResponse);
        sb.append(", selectedPayment=");
        sb.append(paymentCard);
        sb.append(", stationAddress=");
        sb.append(stationAddress);
        sb.append(", stationName=");
        sb.append(stationName);
        sb.append(", showReservedAmountError=");
        sb.append(bool);
        sb.append(", reservedAmount=");
        sb.append(reservedAmount);
        sb.append(", isMaxPaymentAmountSubmitted=");
        sb.append(isMaxPaymentAmountSubmitted);
        sb.append(")");
        String string = sb.toString();
        return string;
    }
}
