package x5

import analytics.AnalyticsEvent
import analytics.EventDestination
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger

/**
 * The two analytics trackers, the external (Facebook) one and the Firebase one. An event goes to
 * Firebase, and to Facebook too when its target is BOTH.
 */
class ApiHolder(
    val externalTracker: FacebookEventLogger,
    val firebaseTracker: FirebaseEventLogger
) {
    fun sendEvent(event: AnalyticsEvent) {
        firebaseTracker.logEvent(event)
        if (event.target == EventDestination.BOTH) {
            externalTracker.logEvent(event)
        }
    }
}
