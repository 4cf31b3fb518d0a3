package eu.quamera.pia.utils;

/**
 * Stand-in for the card-payment SDK's CVC validator of the card entry screen: a CVC is valid when
 * it has exactly the digits the card brand asks for (expectedLength, set as the brand is known).
 */
public final class CvcValidator {
    public final int maxLength;
    public int expectedLength;

    public CvcValidator(int maxLength, int expectedLength) {
        this.maxLength = maxLength;
        this.expectedLength = expectedLength;
    }

    public boolean isValid(String cvc) {
        return cvc != null && cvc.matches("[0-9]+") && cvc.length() == expectedLength && cvc.length() <= maxLength;
    }
}
