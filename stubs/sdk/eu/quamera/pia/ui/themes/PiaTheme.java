package eu.quamera.pia.ui.themes;

import android.content.Context;

/**
 * Stand-in for the card-payment SDK's PiaTheme: hands the SDK's screens the theme in force, the SDK's
 * default.
 */
public final class PiaTheme {
    private static PiaSDKTheme uiTheme;

    private PiaTheme() {
    }

    public static PiaSDKTheme getUiTheme(Context context) {
        if (uiTheme == null) {
            uiTheme = new PiaSDKTheme() {
            };
        }
        return uiTheme;
    }
}
