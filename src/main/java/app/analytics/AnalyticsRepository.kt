package app.analytics

import analytics.AnalyticsEvent
import analytics.EventDestination

/**
 * Sends each analytics event where its target says: every event to Firebase, and events meant for
 * both also to Facebook.
 */
class AnalyticsRepository(
    private val firebaseEventLogger: FirebaseEventLogger,
    private val facebookEventLogger: FacebookEventLogger
) {
    fun sendEvent(event: AnalyticsEvent) {
        firebaseEventLogger.logEvent(event)
        if (event.target == EventDestination.BOTH) {
            facebookEventLogger.logEvent(event)
        }
    }
}
