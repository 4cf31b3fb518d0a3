package eu.quamera.pia.utils;

import android.util.Log;

/**
 * Stand-in for the card-payment SDK's FileLogger, the trace of its web view steps: each call is one
 * debug line "method: part | part ..." under the caller's tag.
 */
public final class FileLogger {
    private FileLogger() {
    }

    public static void log(String tag, String method, String... parts) {
        Log.d(tag, method + ": " + String.join(" | ", parts));
    }
}
