package eu.quamera.pia.utils;

/**
 * Stand-in for the card-payment SDK's flags. SUBMIT_CVV: the card entry screen asks for the CVC
 * and sends it; PiaActivity sets it from the launcher input (isCVCRequired).
 */
public final class SdkFlags {
    public static boolean SUBMIT_CVV = true;

    private SdkFlags() {
    }
}
