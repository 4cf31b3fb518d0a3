package eu.quamera.pia.data.exception;

/** Stand-in for the card-payment SDK's terminal error: the terminal answered 2xx with no body or an error. */
public final class UnexpectedResponseError extends Exception {
    public UnexpectedResponseError(String message) {
        super(message);
    }
}
