package eu.quamera.pia.data.exception;

/** Stand-in for the card-payment SDK's terminal error: the request to the terminal got no answer. */
public final class RequestFailure extends Exception {
    public RequestFailure(Throwable cause) {
        super(cause);
    }
}
