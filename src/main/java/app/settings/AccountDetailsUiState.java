/*
 * Holds the profile screen's data and flags as one value with final fields, so every update builds
 * a new instance. Updates go through the static copy, whose bitmask picks which fields keep their
 * old value. PhoneValidationCoroutine and AccountDetailsClearCoroutine run copy inside
 * compareAndSet loops on a MutableStateFlow. equals and hashCode cover all 19 fields, so the state
 * flow sees a change only when some field actually differs.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Immutable profile state. Only countryCode goes through Intrinsics.checkNotNullParameter. The names, email, customer
 * number, phone and discount list are not checked, and hashCode allows them to be null.
 */
public final class AccountDetailsUiState {
    /**
     * Field declaration order differs from constructor order. copy's mask bits and hashCode follow
     * the constructor order.
     */
    public final boolean accountDetailsLoading;
    /**
     * Raw List. Equality delegates to the list's own equals, so two distinct list instances with
     * equal elements give equal states.
     */
    public final List activeDiscountItems;
    /**
     * Because the constructor rejects null here, hashCode calls countryCode.hashCode() with no
     * null guard, unlike the other strings.
     */
    public final String countryCode;
    public final String email;
    public final String firstName;
    /**
     * PhoneValidationCoroutine writes this from the phone number check and leaves every other
     * field untouched.
     */
    public final boolean isValidPhone;
    public final String lastName;
    public final String phone;
    /**
     * AccountDetailsClearCoroutine sets this to true.
     */
    public final boolean phoneNumberChangeInProgress;
    public final boolean phoneNumberRequest;
    public final String customerNumber;
    public final boolean emailMarketing;
    public final boolean emailMarketingLoading;
    public final boolean smsMarketing;
    public final boolean smsMarketingLoading;
    public final boolean showFailedToLoad;
    /**
     * First constructor parameter, so it is bit 1 in copy's mask.
     */
    public final boolean deleteRequest;
    public final boolean showEmailMarketingConfirmationDialog;
    public final boolean showSmsMarketingConfirmationDialog;

    /**
     * Parameter order here defines copy's bit numbering: deleteRequest is bit 1, firstName 2,
     * lastName 4, and so on up to activeDiscountItems at 262144. A null countryCode fails before
     * any field is assigned.
     */
    public AccountDetailsUiState(boolean deleteRequest, String firstName, String lastName, String email, String customerNumber, boolean emailMarketing, boolean emailMarketingLoading, boolean smsMarketing, boolean smsMarketingLoading, boolean isValidPhone, String phone, String countryCode, boolean accountDetailsLoading, boolean phoneNumberChangeInProgress, boolean phoneNumberRequest, boolean showFailedToLoad, boolean showEmailMarketingConfirmationDialog, boolean showSmsMarketingConfirmationDialog, List activeDiscountItems) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.deleteRequest = deleteRequest;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.customerNumber = customerNumber;
        this.emailMarketing = emailMarketing;
        this.emailMarketingLoading = emailMarketingLoading;
        this.smsMarketing = smsMarketing;
        this.smsMarketingLoading = smsMarketingLoading;
        this.isValidPhone = isValidPhone;
        this.phone = phone;
        this.countryCode = countryCode;
        this.accountDetailsLoading = accountDetailsLoading;
        this.phoneNumberChangeInProgress = phoneNumberChangeInProgress;
        this.phoneNumberRequest = phoneNumberRequest;
        this.showFailedToLoad = showFailedToLoad;
        this.showEmailMarketingConfirmationDialog = showEmailMarketingConfirmationDialog;
        this.showSmsMarketingConfirmationDialog = showSmsMarketingConfirmationDialog;
        this.activeDiscountItems = activeDiscountItems;
    }

    /**
     * Builds a new state from accountDetailsUiState and the nineteen arguments. For each field, a
     * set bit in i keeps the old value and a clear bit takes the argument. The full mask 524287
     * (2^19 − 1) copies everything unchanged. Example: PhoneValidationCoroutine passes 523775,
     * which is 524287 minus 512, so only isValidPhone (bit 512) takes its argument and the other
     * eighteen fields carry over.
     */
    public static AccountDetailsUiState copy(AccountDetailsUiState accountDetailsUiState, boolean z, String str, String str2, String str3, String str4, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, String str5, String str6, boolean z7, boolean z8, boolean z9, boolean z10, boolean z11, boolean z12, List list, int i) {
        boolean deleteRequest = (i & 1) != 0 ? accountDetailsUiState.deleteRequest : z;
        String firstName = (i & 2) != 0 ? accountDetailsUiState.firstName : str;
        String lastName = (i & 4) != 0 ? accountDetailsUiState.lastName : str2;
        String email = (i & 8) != 0 ? accountDetailsUiState.email : str3;
        String customerNumber = (i & 16) != 0 ? accountDetailsUiState.customerNumber : str4;
        boolean emailMarketing = (i & 32) != 0 ? accountDetailsUiState.emailMarketing : z2;
        boolean emailMarketingLoading = (i & 64) != 0 ? accountDetailsUiState.emailMarketingLoading : z3;
        boolean smsMarketing = (i & 128) != 0 ? accountDetailsUiState.smsMarketing : z4;
        boolean smsMarketingLoading = (i & 256) != 0 ? accountDetailsUiState.smsMarketingLoading : z5;
        boolean isValidPhone = (i & 512) != 0 ? accountDetailsUiState.isValidPhone : z6;
        String phone = (i & 1024) != 0 ? accountDetailsUiState.phone : str5;
        String countryCode = (i & 2048) != 0 ? accountDetailsUiState.countryCode : str6;
        boolean accountDetailsLoading = (i & 4096) != 0 ? accountDetailsUiState.accountDetailsLoading : z7;
        boolean phoneNumberChangeInProgress = (i & 8192) != 0 ? accountDetailsUiState.phoneNumberChangeInProgress : z8;
        boolean phoneNumberRequest = (i & 16384) != 0 ? accountDetailsUiState.phoneNumberRequest : z9;
        boolean showFailedToLoad = (i & 32768) != 0 ? accountDetailsUiState.showFailedToLoad : z10;
        boolean showEmailMarketingConfirmationDialog = (i & 65536) != 0 ? accountDetailsUiState.showEmailMarketingConfirmationDialog : z11;
        boolean showSmsMarketingConfirmationDialog = (i & 131072) != 0 ? accountDetailsUiState.showSmsMarketingConfirmationDialog : z12;
        // Bit 262144 (2^18) is the highest, for the nineteenth field, so any higher bits in i have
        // no effect.
        List activeDiscountItems = (i & 262144) != 0 ? accountDetailsUiState.activeDiscountItems : list;
        // getClass() makes a null accountDetailsUiState fail even when every bit is clear and no
        // field was read from it above.
        accountDetailsUiState.getClass();
        // A clear bit 2048 with a null str6 fails here. PhoneValidationCoroutine and
        // AccountDetailsClearCoroutine pass null with bit 2048 set, so the old country code is
        // reused.
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        return new AccountDetailsUiState(deleteRequest, firstName, lastName, email, customerNumber, emailMarketing, emailMarketingLoading, smsMarketing, smsMarketingLoading, isValidPhone, phone, countryCode, accountDetailsLoading, phoneNumberChangeInProgress, phoneNumberRequest, showFailedToLoad, showEmailMarketingConfirmationDialog, showSmsMarketingConfirmationDialog, activeDiscountItems);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountDetailsUiState)) {
            return false;
        }
        AccountDetailsUiState accountDetailsUiState = (AccountDetailsUiState) o;
        if (this.deleteRequest != accountDetailsUiState.deleteRequest) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, accountDetailsUiState.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, accountDetailsUiState.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, accountDetailsUiState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerNumber, accountDetailsUiState.customerNumber)) {
            return false;
        }
        if (this.emailMarketing != accountDetailsUiState.emailMarketing) {
            return false;
        }
        if (this.emailMarketingLoading != accountDetailsUiState.emailMarketingLoading) {
            return false;
        }
        if (this.smsMarketing != accountDetailsUiState.smsMarketing) {
            return false;
        }
        if (this.smsMarketingLoading != accountDetailsUiState.smsMarketingLoading) {
            return false;
        }
        if (this.isValidPhone != accountDetailsUiState.isValidPhone) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, accountDetailsUiState.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, accountDetailsUiState.countryCode)) {
            return false;
        }
        if (this.accountDetailsLoading != accountDetailsUiState.accountDetailsLoading) {
            return false;
        }
        if (this.phoneNumberChangeInProgress != accountDetailsUiState.phoneNumberChangeInProgress) {
            return false;
        }
        if (this.phoneNumberRequest != accountDetailsUiState.phoneNumberRequest) {
            return false;
        }
        if (this.showFailedToLoad != accountDetailsUiState.showFailedToLoad) {
            return false;
        }
        if (this.showEmailMarketingConfirmationDialog != accountDetailsUiState.showEmailMarketingConfirmationDialog) {
            return false;
        }
        if (this.showSmsMarketingConfirmationDialog != accountDetailsUiState.showSmsMarketingConfirmationDialog) {
            return false;
        }
        return Intrinsics.areEqual(this.activeDiscountItems, accountDetailsUiState.activeDiscountItems);
    }

    @Override
    public final int hashCode() {
        int iHashCode0 = Boolean.hashCode(this.deleteRequest) * 31;
        String str = this.firstName;
        int iHashCode = (iHashCode0 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.lastName;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.email;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.customerNumber;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        // The five booleans from emailMarketing to isValidPhone are folded in one expression, each
        // step multiplied by 31 before the next is added.
        int iF = ((((((((((iHashCode4) + Boolean.hashCode(this.emailMarketing)) * 31) + Boolean.hashCode(this.emailMarketingLoading)) * 31) + Boolean.hashCode(this.smsMarketing)) * 31) + Boolean.hashCode(this.smsMarketingLoading)) * 31) + Boolean.hashCode(this.isValidPhone)) * 31;
        String str5 = this.phone;
        int iHashCode5 = (iF + (str5 == null ? 0 : str5.hashCode())) * 31;
        // countryCode is hashed directly, relying on the constructor's null check.
        int iF2 = (iHashCode5 + this.countryCode.hashCode()) * 31;
        // The six booleans from accountDetailsLoading to showSmsMarketingConfirmationDialog
        // follow, in constructor order.
        int iF3 = ((((((((((((iF2) + Boolean.hashCode(this.accountDetailsLoading)) * 31) + Boolean.hashCode(this.phoneNumberChangeInProgress)) * 31) + Boolean.hashCode(this.phoneNumberRequest)) * 31) + Boolean.hashCode(this.showFailedToLoad)) * 31) + Boolean.hashCode(this.showEmailMarketingConfirmationDialog)) * 31) + Boolean.hashCode(this.showSmsMarketingConfirmationDialog)) * 31;
        List list = this.activeDiscountItems;
        return iF3 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccountDetailsUiState(deleteRequest=" + this.deleteRequest + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", acmeCustomerNumber=" + this.customerNumber + ", emailMarketing=" + this.emailMarketing + ", emailMarketingLoading=" + this.emailMarketingLoading + ", smsMarketing=" + this.smsMarketing + ", smsMarketingLoading=" + this.smsMarketingLoading + ", isValidPhone=" + this.isValidPhone + ", phone=" + this.phone + ", countryCode=" + this.countryCode + ", accountDetailsLoading=" + this.accountDetailsLoading + ", phoneNumberChangeInProgress=" + this.phoneNumberChangeInProgress + ", phoneNumberRequest=" + this.phoneNumberRequest + ", showFailedToLoad=" + this.showFailedToLoad + ", showEmailMarketingConfirmationDialog=" + this.showEmailMarketingConfirmationDialog + ", showSmsMarketingConfirmationDialog=" + this.showSmsMarketingConfirmationDialog + ", activeDiscountItems=" + this.activeDiscountItems + ")";
    }
}
