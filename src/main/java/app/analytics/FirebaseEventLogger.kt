package app.analytics

import analytics.AnalyticsEvent
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs analytics events to Firebase
 *
 * Forwards [AnalyticsEvent] instances to Firebase Analytics
 *
 * @param firebaseAnalytics Firebase analytics instance
 */
class FirebaseEventLogger(
    private val firebaseAnalytics: FirebaseAnalytics
) {
    /**
     * Logs an analytics event to Firebase
     *
     * @param event The event to log
     */
    fun logEvent(event: AnalyticsEvent) {
        // Logged before submission, so the debug output appears even if submission throws.
        Log.d(TAG, "Log Event to Firebase: ${event.name}")
        Log.d(TAG, "Parameters: ${event.parameters}")

        firebaseAnalytics.logEvent(event.name, event.parameters)
    }

    companion object {
        /** Log tag for debugging */
        private val TAG = FirebaseEventLogger::class.simpleName
    }
}
