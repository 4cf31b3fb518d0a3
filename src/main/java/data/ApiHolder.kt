package data

import analytics.AnalyticsEvent
import analytics.EventDestination
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics repository behind EventForwarder: every event goes to Firebase Analytics, and an
 * event for both destinations goes to the Facebook logger as well. An event without a name is not
 * logged.
 */
class ApiHolder(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookLogger: AppEventsLogger,
) {
    fun track(event: AnalyticsEvent) {
        val name = event.name ?: return
        firebaseAnalytics.logEvent(name, event.parameters)
        if (event.target == EventDestination.BOTH) {
            facebookLogger.logEvent(name, event.parameters)
        }
    }
}
