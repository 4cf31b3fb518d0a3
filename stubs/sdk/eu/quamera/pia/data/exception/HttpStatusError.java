package eu.quamera.pia.data.exception;

/** Stand-in for the card-payment SDK's terminal error: the terminal answered with an unexpected HTTP status. */
public final class HttpStatusError extends Exception {
    public final int code;

    public HttpStatusError(int code, String message) {
        super(message);
        this.code = code;
    }
}
