package eu.quamera.pia.data.exception;

/** Stand-in for the card-payment SDK's PiaErrorCode: what went wrong in a card process. */
public enum PiaErrorCode {
    GENERIC_ERROR,
    REQUEST_FAILED,
    UNKNOWN_TERMINAL_ERROR,
    UNIDENTIFIED_WEBVIEW_REDIRECT_URL,
    TRANSACTION_REGISTRATION_FAILED
}
