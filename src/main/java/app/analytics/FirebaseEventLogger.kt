package app.analytics

import analytics.AnalyticsEvent
import android.util.Log
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.internal.measurement.v0_2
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

        // Passes the event to Firebase's internal measurement client
        val measurement: k0_2 = firebaseAnalytics.a
        // The event is built around the same measurement client it is then passed to; the null and
        // false arguments are constant on every call.
        measurement.e(v0_2(measurement, null, event.name, event.parameters, false))
    }

    companion object {
        /** Log tag for debugging */
        private val TAG = FirebaseEventLogger::class.simpleName
    }
}
