package app.analytics

import analytics.AnalyticsEvent
import com.facebook.appevents.AppEventsLogger
import android.util.Log

/**
 * Logs analytics events to Facebook
 *
 * Forwards [AnalyticsEvent] instances to the Facebook events logger
 *
 * @param appEventsLogger Facebook analytics logger instance
 */
class FacebookEventLogger(
    private val appEventsLogger: AppEventsLogger
) {
    /**
     * Logs an analytics event to Facebook
     *
     * @param event The event to log
     */
    fun logEvent(event: AnalyticsEvent) {
        // Both debug lines run before forwarding, so they appear even if forwarding throws.
        Log.d(TAG, "Log Event to Facebook: ${event.name}")
        Log.d(TAG, "Parameters: ${event.parameters}")

        appEventsLogger.logEvent(event.name, event.parameters)
    }

    companion object {
        /** Log tag for debugging */
        private val TAG = FacebookEventLogger::class.simpleName
    }
}
