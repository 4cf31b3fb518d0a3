package eu.quamera.pia.utils;

import android.util.Log;

/** Stand-in for the card-payment SDK's LogUtils: logcat lines under the SDK's tag. */
public final class LogUtils {
    private static final String TAG = "PiaSDK";

    private LogUtils() {
    }

    public static void logI(String message) {
        Log.i(TAG, message);
    }

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }
}
