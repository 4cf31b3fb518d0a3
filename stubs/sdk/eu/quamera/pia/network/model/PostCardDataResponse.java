package eu.quamera.pia.network.model;

import eu.quamera.pia.data.exception.PiaError;

/**
 * Stand-in for the card-payment SDK's PostCardDataResponse: what the terminal's answer to a post
 * (card data, token payment, cancel) means, as PostCardDataCallback reads it.
 */
public final class PostCardDataResponse {
    public enum Status {
        /** The terminal redirected to the ok URL with responseCode=OK. */
        SUCCESS,
        /** The terminal answered with a 3-D Secure page (redirectHtml). */
        THREEDSECURE,
        /** The terminal redirected to a PayPal checkout (redirectHtml is its URL). */
        PAYPAL,
        ERROR
    }

    public Status status;
    public String redirectHtml;
    public String redirectOkUrl;
    public String redirectCancelUrl;
    public PiaError error;
    public Exception cause;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setRedirectHtml(String redirectHtml) {
        this.redirectHtml = redirectHtml;
    }

    public void setRedirectOkUrl(String redirectOkUrl) {
        this.redirectOkUrl = redirectOkUrl;
    }

    public void setRedirectCancelUrl(String redirectCancelUrl) {
        this.redirectCancelUrl = redirectCancelUrl;
    }

    public void setError(PiaError error, Exception cause) {
        this.error = error;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "PostCardDataResponse(status=" + status + ", error=" + error
                + (cause != null ? ", cause=" + cause.getMessage() : "") + ")";
    }
}
