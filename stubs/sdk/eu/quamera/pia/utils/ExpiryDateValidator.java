package eu.quamera.pia.utils;

/**
 * Stand-in for the card-payment SDK's expiry date validator that the card entry presenter keeps;
 * the presenter checks dates itself and calls nothing on it.
 */
public final class ExpiryDateValidator {
}
