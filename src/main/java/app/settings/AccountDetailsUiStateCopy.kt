package app.settings

/** Kotlin's named-argument copy of [AccountDetailsUiState]; omitted fields keep their values. */
fun AccountDetailsUiState.copy(
    deleteRequest: Boolean = this.deleteRequest,
    firstName: String? = this.firstName,
    lastName: String? = this.lastName,
    email: String? = this.email,
    customerNumber: String? = this.customerNumber,
    emailMarketing: Boolean = this.emailMarketing,
    emailMarketingLoading: Boolean = this.emailMarketingLoading,
    smsMarketing: Boolean = this.smsMarketing,
    smsMarketingLoading: Boolean = this.smsMarketingLoading,
    isValidPhone: Boolean = this.isValidPhone,
    phone: String? = this.phone,
    countryCode: String = this.countryCode,
    accountDetailsLoading: Boolean = this.accountDetailsLoading,
    phoneNumberChangeInProgress: Boolean = this.phoneNumberChangeInProgress,
    phoneNumberRequest: Boolean = this.phoneNumberRequest,
    showFailedToLoad: Boolean = this.showFailedToLoad,
    showEmailMarketingConfirmationDialog: Boolean = this.showEmailMarketingConfirmationDialog,
    showSmsMarketingConfirmationDialog: Boolean = this.showSmsMarketingConfirmationDialog,
    activeDiscountItems: List<*>? = this.activeDiscountItems,
) = AccountDetailsUiState(
    deleteRequest, firstName, lastName, email, customerNumber, emailMarketing, emailMarketingLoading, smsMarketing,
    smsMarketingLoading, isValidPhone, phone, countryCode, accountDetailsLoading, phoneNumberChangeInProgress,
    phoneNumberRequest, showFailedToLoad, showEmailMarketingConfirmationDialog, showSmsMarketingConfirmationDialog,
    activeDiscountItems,
)
