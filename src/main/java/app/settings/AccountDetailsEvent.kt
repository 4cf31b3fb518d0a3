package app.settings

/** What the account details content reports. */
sealed interface AccountDetailsEvent {
    /** Load the account details again after a failure. */
    object Retry : AccountDetailsEvent

    data class EmailConsentChanged(val checked: Boolean) : AccountDetailsEvent

    data class SmsConsentChanged(val checked: Boolean) : AccountDetailsEvent

    object PrimaryLinkClicked : AccountDetailsEvent

    object PrimaryLinkInfoClicked : AccountDetailsEvent

    object SecondaryLinkClicked : AccountDetailsEvent

    object SecondaryLinkInfoClicked : AccountDetailsEvent
}
