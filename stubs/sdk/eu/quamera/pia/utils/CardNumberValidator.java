package eu.quamera.pia.utils;

/**
 * Stand-in for the card-payment SDK's card number validator that the card entry presenter keeps;
 * the presenter checks numbers itself (brand, length, Luhn) and calls nothing on it.
 */
public final class CardNumberValidator {
}
