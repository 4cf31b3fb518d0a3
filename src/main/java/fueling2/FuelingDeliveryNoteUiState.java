/*
 * Immutable snapshot of what the fueling delivery-note screen shows: a loading flag, the total
 * price, fuel and per-litre figures, date text, station name, address and brand, a status, a
 * counter and a discounted price. A state is never changed in place; copy builds a new one, taking
 * each value from the old state or from its argument according to a bit mask. equals, hashCode and
 * toString cover all thirteen fields, so states built from the same values compare equal, which
 * matters when they sit in a MutableStateFlow, since that flow skips a value equal to its current
 * one.
 */
package fueling2;

import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.core.model.station.StationBrand;
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus;

public final class FuelingDeliveryNoteUiState {
    public final boolean loading;
    public final double totalPrice;
    public final String fuelType;
    /**
     * fuelQuantity, pricePerLitre, discountPerLitre and discountedPrice are boxed and may be null;
     * equals treats null as a value of its own and hashCode counts it as 0.
     */
    public final Double fuelQuantity;
    public final Double pricePerLitre;
    public final Double discountPerLitre;
    public final String dateAndTime;
    public final String stationName;
    public final String stationAddress;
    public final StationBrand stationBrand;
    public final FuelingDeliveryNoteStatus status;
    public final int unratedCounter;
    public final Double discountedPrice;

    public FuelingDeliveryNoteUiState(boolean loading, double totalPrice, String fuelType, Double fuelQuantity,
                                      Double pricePerLitre, Double discountPerLitre, String dateAndTime,
                                      String stationName, String stationAddress, StationBrand stationBrand,
                                      FuelingDeliveryNoteStatus status, int unratedCounter, Double discountedPrice) {

        // Only these five references are required; a null here throws before any field is set,
        // naming the parameter, while fuelType and the four Double values may be null.
        Intrinsics.checkNotNullParameter(dateAndTime, "dateAndTime");
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Intrinsics.checkNotNullParameter(stationAddress, "stationAddress");
        Intrinsics.checkNotNullParameter(stationBrand, "stationBrand");
        Intrinsics.checkNotNullParameter(status, "status");

        this.loading = loading;
        this.totalPrice = totalPrice;
        this.fuelType = fuelType;
        this.fuelQuantity = fuelQuantity;
        this.pricePerLitre = pricePerLitre;
        this.discountPerLitre = discountPerLitre;
        this.dateAndTime = dateAndTime;
        this.stationName = stationName;
        this.stationAddress = stationAddress;
        this.stationBrand = stationBrand;
        this.status = status;
        this.unratedCounter = unratedCounter;
        this.discountedPrice = discountedPrice;

    }

    // Values whose bit is set in the mask are taken from the given state; loading has no argument and becomes false otherwise
    public static FuelingDeliveryNoteUiState copy(FuelingDeliveryNoteUiState fuelingDeliveryNoteUiState, double totalPrice, String fuelType, Double fuelQuantity,
                                                 Double pricePerLitre, Double discountPerLitre, String dateAndTime, String stationName, String stationAddress,
                                                 StationBrand stationBrand, FuelingDeliveryNoteStatus status,
                                                 int unratedCounter,
                                                 Double discountedPrice,
                                                 int mask) {
        // Bits rise by powers of two in field order: 1 loading, 2 totalPrice, 4 fuelType, 8
        // fuelQuantity, 16 pricePerLitre, 32 discountPerLitre, 64 dateAndTime, 128 stationName,
        // 256 stationAddress, 512 stationBrand, 1024 status, 2048 unratedCounter, 4096
        // discountedPrice. Example: mask 8191 sets all thirteen bits and reproduces the old state,
        // and mask 8190 does the same but ends with loading false.
        boolean newLoading = (mask & 1) != 0 ? fuelingDeliveryNoteUiState.loading : false;
        if ((mask & 2) != 0) {
            totalPrice = fuelingDeliveryNoteUiState.totalPrice;
        }
        // With bit 2 set the totalPrice argument is overwritten before use, so any value passed
        // for a kept field is ignored.
        double newTotalPrice = totalPrice;
        if ((mask & 4) != 0) {
            fuelType = fuelingDeliveryNoteUiState.fuelType;
        }
        String newFuelType = fuelType;

        if ((mask & 8) != 0) {
            fuelQuantity = fuelingDeliveryNoteUiState.fuelQuantity;
        }
        Double newFuelQuantity = fuelQuantity;
        if ((mask & 16) != 0) {
            pricePerLitre = fuelingDeliveryNoteUiState.pricePerLitre;
        }
        Double newPricePerLitre = pricePerLitre;
        if ((mask & 32) != 0) {
            discountPerLitre = fuelingDeliveryNoteUiState.discountPerLitre;
        }
        Double newDiscountPerLitre = discountPerLitre;
        String newDateAndTime = (mask & 64) != 0 ? fuelingDeliveryNoteUiState.dateAndTime : dateAndTime;

        String newStationName = (mask & 128) != 0 ? fuelingDeliveryNoteUiState.stationName : stationName;

        String newStationAddress = (mask & 256) != 0 ? fuelingDeliveryNoteUiState.stationAddress : stationAddress;

        StationBrand newStationBrand = (mask & 512) != 0 ? fuelingDeliveryNoteUiState.stationBrand : stationBrand;

        FuelingDeliveryNoteStatus newStatus = (mask & 1024) != 0 ? fuelingDeliveryNoteUiState.status : status;

        if ((mask & 2048) != 0) {
            unratedCounter = fuelingDeliveryNoteUiState.unratedCounter;
        }
        Double newDiscountedPrice = (mask & 4096) != 0 ? fuelingDeliveryNoteUiState.discountedPrice : discountedPrice;

        // getClass throws NullPointerException for a null source state, even with mask 0 when no
        // field of it is read.
        fuelingDeliveryNoteUiState.getClass();
        // A required value can still be null here when its bit was clear and the caller passed
        // null; the check then throws with the field's name.
        Intrinsics.checkNotNullParameter(newDateAndTime, "dateAndTime");
        Intrinsics.checkNotNullParameter(newStationName, "stationName");
        Intrinsics.checkNotNullParameter(newStationAddress, "stationAddress");
        Intrinsics.checkNotNullParameter(newStationBrand, "stationBrand");
        Intrinsics.checkNotNullParameter(newStatus, "status");

        return new FuelingDeliveryNoteUiState(newLoading, newTotalPrice, newFuelType, newFuelQuantity, newPricePerLitre, newDiscountPerLitre, newDateAndTime, newStationName, newStationAddress, newStationBrand, newStatus, unratedCounter, newDiscountedPrice);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelingDeliveryNoteUiState)) {
            return false;
        }
        FuelingDeliveryNoteUiState fuelingDeliveryNoteUiState = (FuelingDeliveryNoteUiState) obj;
        // totalPrice uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0; the
        // nullable values use the null-safe areEqual, and stationBrand and status are compared by
        // reference.
        return this.loading == fuelingDeliveryNoteUiState.loading && Double.compare(this.totalPrice, fuelingDeliveryNoteUiState.totalPrice) == 0 && Intrinsics.areEqual(this.fuelType, fuelingDeliveryNoteUiState.fuelType) && Intrinsics.areEqual(this.fuelQuantity, fuelingDeliveryNoteUiState.fuelQuantity) && Intrinsics.areEqual(this.pricePerLitre, fuelingDeliveryNoteUiState.pricePerLitre) && Intrinsics.areEqual(this.discountPerLitre, fuelingDeliveryNoteUiState.discountPerLitre) && Intrinsics.areEqual(this.dateAndTime, fuelingDeliveryNoteUiState.dateAndTime) && Intrinsics.areEqual(this.stationName, fuelingDeliveryNoteUiState.stationName) && Intrinsics.areEqual(this.stationAddress, fuelingDeliveryNoteUiState.stationAddress) && this.stationBrand == fuelingDeliveryNoteUiState.stationBrand && this.status == fuelingDeliveryNoteUiState.status && this.unratedCounter == fuelingDeliveryNoteUiState.unratedCounter && Intrinsics.areEqual(this.discountedPrice, fuelingDeliveryNoteUiState.discountedPrice);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, each added and the sum multiplied by 31, with
        // int overflow wrapping. Double.hashCode works on the bit pattern, in line with
        // Double.compare in equals. Example: loading true starts at 1231 * 31 = 38161.
        int result = Boolean.hashCode(this.loading) * 31;
        result = (Double.hashCode(this.totalPrice) + result) * 31;
        String fuelType = this.fuelType;
        result = (result + (fuelType == null ? 0 : fuelType.hashCode())) * 31;
        Double fuelQuantity = this.fuelQuantity;
        result = (result + (fuelQuantity == null ? 0 : fuelQuantity.hashCode())) * 31;
        Double pricePerLitre = this.pricePerLitre;
        result = (result + (pricePerLitre == null ? 0 : pricePerLitre.hashCode())) * 31;
        Double discountPerLitre = this.discountPerLitre;
        result = (result + (discountPerLitre == null ? 0 : discountPerLitre.hashCode())) * 31;
        result = (result + this.dateAndTime.hashCode()) * 31;
        result = (result + this.stationName.hashCode()) * 31;
        result = (result + this.stationAddress.hashCode()) * 31;
        result = (this.stationBrand.hashCode() + result) * 31;
        result = (this.status.hashCode() + result) * 31;
        result = (result + Integer.hashCode(this.unratedCounter)) * 31;
        Double discountedPrice = this.discountedPrice;
        // The last field is added without a further multiply.
        return result + (discountedPrice != null ? discountedPrice.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output has the form FuelingDeliveryNoteUiState(loading=true, totalPrice=0.0,
        // fuelType=null, ...), with nulls printed as null.
        StringBuilder sb = new StringBuilder("FuelingDeliveryNoteUiState(loading=");
        sb.append(loading);
        sb.append(", totalPrice=");
        sb.append(totalPrice);
        sb.append(", fuelType=");
        sb.append(fuelType);
        sb.append(", fuelQuantity=");
        sb.append(fuelQuantity);
        sb.append(", pricePerLitre=");
        sb.append(pricePerLitre);
        sb.append(", discountPerLitre=");
        sb.append(discountPerLitre);
        sb.append(", dateAndTime=");
        sb.append(dateAndTime);
        sb.append(", stationName=");
        sb.append(stationName);
        sb.append(", stationAddress=");
        sb.append(stationAddress);
        sb.append(", stationBrand=");
        sb.append(stationBrand);
        sb.append(", status=");
        sb.append(status);
        sb.append(", unratedCounter=");
        sb.append(unratedCounter);
        sb.append(", discountedPrice=");
        sb.append(discountedPrice);
        sb.append(")");
        String string = sb.toString();
        return string;
    }
}
