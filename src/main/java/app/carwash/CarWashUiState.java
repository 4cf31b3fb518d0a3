/*
 * Immutable snapshot of the car wash screen: loading flags, the purchasable, valid and used code
 * lists, the chosen wash, payment card and discount, and dialog flags. All fields are final, so
 * writers build a new instance with copy and swap it into the view model's state flow. equals and
 * hashCode cover all sixteen fields and decide whether two snapshots count as the same. Only
 * discountCode must be non-null; the view model starts the lists as null.
 */
package app.carwash;

import carwash.CarWashItem;
import carwash.DiscountCode;
import carwash.ValidWashCode;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import se.st1.st1mobility.feature.payment.data.model.PaymentCard;

public final class CarWashUiState {
    /**
     * True in the initial state, as are the other two loading flags.
     */
    public final boolean buyCarWashLoading;
    public final boolean validCarWashCodesLoading;
    public final boolean usedCarWashCodesLoading;
    public final List buyCarWashCodeList;
    public final List validCarWashCodeList;
    /**
     * copy never changes this field, so only the constructor sets it.
     */
    public final ValidWashCode selectedValidWashCode;
    public final List usedCarWashCodeList;
    /**
     * handleEvent sets this for SelectPurchasableCarWashItem.
     */
    public final CarWashItem selectedCarWash;
    public final PaymentCard selectedPayment;
    /**
     * Held apart from the typed discountCode; ResetDiscountCodeJob clears both.
     */
    public final DiscountCode activeDiscountCode;
    public final boolean showDiscountError;
    public final boolean isDiscountLoading;
    /**
     * The text the user entered; never null, and empty in the initial state.
     */
    public final String discountCode;
    public final boolean isValidDiscountCode;
    public final boolean showPurchaseFailedDialog;
    /**
     * DismissDialog sets this and showPurchaseFailedDialog back to false.
     */
    public final boolean showNoPhoneDialog;

    public CarWashUiState(boolean buyCarWashLoading, boolean validCarWashCodesLoading, boolean usedCarWashCodesLoading,
            List buyCarWashCodeList, List validCarWashCodeList, ValidWashCode selectedValidWashCode,
            List usedCarWashCodeList, CarWashItem selectedCarWash, PaymentCard selectedPayment,
            DiscountCode activeDiscountCode, boolean showDiscountError, boolean isDiscountLoading, String discountCode,
            boolean isValidDiscountCode, boolean showPurchaseFailedDialog, boolean showNoPhoneDialog) {
        // Every other reference field may be null; discountCode alone is checked, and the check
        // throws on null.
        Intrinsics.checkNotNullParameter(discountCode, "discountCode");
        this.buyCarWashLoading = buyCarWashLoading;
        this.validCarWashCodesLoading = validCarWashCodesLoading;
        this.usedCarWashCodesLoading = usedCarWashCodesLoading;
        this.buyCarWashCodeList = buyCarWashCodeList;
        this.validCarWashCodeList = validCarWashCodeList;
        this.selectedValidWashCode = selectedValidWashCode;
        this.usedCarWashCodeList = usedCarWashCodeList;
        this.selectedCarWash = selectedCarWash;
        this.selectedPayment = selectedPayment;
        this.activeDiscountCode = activeDiscountCode;
        this.showDiscountError = showDiscountError;
        this.isDiscountLoading = isDiscountLoading;
        this.discountCode = discountCode;
        this.isValidDiscountCode = isValidDiscountCode;
        this.showPurchaseFailedDialog = showPurchaseFailedDialog;
        this.showNoPhoneDialog = showNoPhoneDialog;
    }

    // a set bit in mask keeps the current value of the matching field; selectedValidWashCode is always kept
    public static CarWashUiState copy(CarWashUiState state, boolean buyCarWashLoading, boolean validCarWashCodesLoading,
            boolean usedCarWashCodesLoading, List buyCarWashCodeList, List validCarWashCodeList,
            List usedCarWashCodeList, CarWashItem selectedCarWash, PaymentCard selectedPayment,
            DiscountCode activeDiscountCode, boolean showDiscountError, boolean isDiscountLoading, String discountCode,
            boolean isValidDiscountCode, boolean showPurchaseFailedDialog, boolean showNoPhoneDialog, int mask) {
        // Bit values in field order: 1, 2 and 4 are the loading flags, 8 and 0x10 the purchasable
        // and valid lists, 0x40 the used list, 0x80 the wash, 0x100 payment, 0x200 active
        // discount, 0x400 error, 0x800 discount loading, 0x1000 code, 0x2000 validity, and 0x4000
        // and 0x8000 the dialogs. Callers pass the complement of the fields they change. For
        // example, 65407 is 0xFF7F and replaces only selectedCarWash, and 52735 is 0xCDFF and
        // replaces the active discount, code and validity.
        boolean newBuyCarWashLoading = (mask & 1) != 0 ? state.buyCarWashLoading : buyCarWashLoading;
        boolean newValidCarWashCodesLoading = (mask & 2) != 0 ? state.validCarWashCodesLoading : validCarWashCodesLoading;
        boolean newUsedCarWashCodesLoading = (mask & 4) != 0 ? state.usedCarWashCodesLoading : usedCarWashCodesLoading;
        List newBuyCarWashCodeList = (mask & 8) != 0 ? state.buyCarWashCodeList : buyCarWashCodeList;
        List newValidCarWashCodeList = (mask & 0x10) != 0 ? state.validCarWashCodeList : validCarWashCodeList;
        ValidWashCode newSelectedValidWashCode = state.selectedValidWashCode;
        List newUsedCarWashCodeList = (mask & 0x40) != 0 ? state.usedCarWashCodeList : usedCarWashCodeList;
        CarWashItem newSelectedCarWash = (mask & 0x80) != 0 ? state.selectedCarWash : selectedCarWash;
        PaymentCard newSelectedPayment = (mask & 0x100) != 0 ? state.selectedPayment : selectedPayment;
        DiscountCode newActiveDiscountCode = (mask & 0x200) != 0 ? state.activeDiscountCode : activeDiscountCode;
        boolean newShowDiscountError = (mask & 0x400) != 0 ? state.showDiscountError : showDiscountError;
        boolean newIsDiscountLoading = (mask & 0x800) != 0 ? state.isDiscountLoading : isDiscountLoading;
        String newDiscountCode;
        if ((mask & 0x1000) != 0) {
            newDiscountCode = state.discountCode;
        } else {
            newDiscountCode = discountCode;
        }
        boolean newIsValidDiscountCode = (mask & 0x2000) != 0 ? state.isValidDiscountCode : isValidDiscountCode;
        boolean newShowPurchaseFailedDialog = (mask & 0x4000) != 0 ? state.showPurchaseFailedDialog : showPurchaseFailedDialog;
        boolean newShowNoPhoneDialog = (mask & 0x8000) != 0 ? state.showNoPhoneDialog : showNoPhoneDialog;
        // Callers that clear bit 0x1000 must pass a non-null code; each view model call that
        // passes null keeps that bit set.
        Intrinsics.checkNotNullParameter(newDiscountCode, "discountCode");
        return new CarWashUiState(newBuyCarWashLoading, newValidCarWashCodesLoading, newUsedCarWashCodesLoading,
                newBuyCarWashCodeList, newValidCarWashCodeList, newSelectedValidWashCode, newUsedCarWashCodeList,
                newSelectedCarWash, newSelectedPayment, newActiveDiscountCode, newShowDiscountError,
                newIsDiscountLoading, newDiscountCode, newIsValidDiscountCode, newShowPurchaseFailedDialog,
                newShowNoPhoneDialog);
    }

    /**
     * Compares all sixteen fields in declaration order, using Intrinsics.areEqual for references
     * so that two nulls are equal; null or another type is unequal. MutableStateFlow compares
     * snapshots with equals, so a copy equal to the current state counts as no change.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarWashUiState)) {
            return false;
        }
        CarWashUiState other = (CarWashUiState) o;
        if (buyCarWashLoading != other.buyCarWashLoading) {
            return false;
        }
        if (validCarWashCodesLoading != other.validCarWashCodesLoading) {
            return false;
        }
        if (usedCarWashCodesLoading != other.usedCarWashCodesLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(buyCarWashCodeList, other.buyCarWashCodeList)) {
            return false;
        }
        if (!Intrinsics.areEqual(validCarWashCodeList, other.validCarWashCodeList)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedValidWashCode, other.selectedValidWashCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(usedCarWashCodeList, other.usedCarWashCodeList)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedCarWash, other.selectedCarWash)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedPayment, other.selectedPayment)) {
            return false;
        }
        if (!Intrinsics.areEqual(activeDiscountCode, other.activeDiscountCode)) {
            return false;
        }
        if (showDiscountError != other.showDiscountError) {
            return false;
        }
        if (isDiscountLoading != other.isDiscountLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(discountCode, other.discountCode)) {
            return false;
        }
        if (isValidDiscountCode != other.isValidDiscountCode) {
            return false;
        }
        if (showPurchaseFailedDialog != other.showPurchaseFailedDialog) {
            return false;
        }
        return showNoPhoneDialog == other.showNoPhoneDialog;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, with nulls counting as 0.
     * discountCode needs no null test because the constructor rejects null. The running value may
     * overflow and wrap, as int arithmetic allows.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(buyCarWashLoading) * 31;
        result = (result + Boolean.hashCode(validCarWashCodesLoading)) * 31;
        result = (result + Boolean.hashCode(usedCarWashCodesLoading)) * 31;
        result = (result + (buyCarWashCodeList == null ? 0 : buyCarWashCodeList.hashCode())) * 31;
        result = (result + (validCarWashCodeList == null ? 0 : validCarWashCodeList.hashCode())) * 31;
        result = (result + (selectedValidWashCode == null ? 0 : selectedValidWashCode.hashCode())) * 31;
        result = (result + (usedCarWashCodeList == null ? 0 : usedCarWashCodeList.hashCode())) * 31;
        result = (result + (selectedCarWash == null ? 0 : selectedCarWash.hashCode())) * 31;
        result = (result + (selectedPayment == null ? 0 : selectedPayment.hashCode())) * 31;
        result = (result + (activeDiscountCode == null ? 0 : activeDiscountCode.hashCode())) * 31;
        result = (result + Boolean.hashCode(showDiscountError)) * 31;
        result = (result + Boolean.hashCode(isDiscountLoading)) * 31;
        result = (result + discountCode.hashCode()) * 31;
        result = (result + Boolean.hashCode(isValidDiscountCode)) * 31;
        result = (result + Boolean.hashCode(showPurchaseFailedDialog)) * 31;
        return Boolean.hashCode(showNoPhoneDialog) + result;
    }

    /**
     * Lists every field as name=value in declaration order.
     */
    @Override
    public final String toString() {
        return "CarWashUiState(buyCarWashLoading=" + buyCarWashLoading + ", validCarWashCodesLoading="
                + validCarWashCodesLoading + ", usedCarWashCodesLoading=" + usedCarWashCodesLoading
                + ", buyCarWashCodeList=" + buyCarWashCodeList + ", validCarWashCodeList=" + validCarWashCodeList
                + ", selectedValidWashCode=" + selectedValidWashCode + ", usedCarWashCodeList=" + usedCarWashCodeList
                + ", selectedCarWash=" + selectedCarWash + ", selectedPayment=" + selectedPayment
                + ", activeDiscountCode=" + activeDiscountCode + ", showDiscountError=" + showDiscountError
                + ", isDiscountLoading=" + isDiscountLoading + ", discountCode=" + discountCode
                + ", isValidDiscountCode=" + isValidDiscountCode + ", showPurchaseFailedDialog="
                + showPurchaseFailedDialog + ", showNoPhoneDialog=" + showNoPhoneDialog + ")";
    }
}
