package eu.quamera.pia.data.exception;

import android.net.Uri;

/** Stand-in for the card-payment SDK's terminal error: the terminal redirected to the ok or cancel URL without responseCode=OK. */
public final class RedirectError extends Exception {
    public final Uri location;
    public final String redirectUrl;

    public RedirectError(Uri location, String redirectUrl, String message) {
        super(message);
        this.location = location;
        this.redirectUrl = redirectUrl;
    }
}
