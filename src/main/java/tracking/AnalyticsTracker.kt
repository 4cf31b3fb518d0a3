package tracking

import analytics.AnalyticsEvent
import app.analytics.AnalyticsRepository

/**
 * The analytics tracker of the pump screen: sends its events through the analytics repository.
 */
class AnalyticsTracker(private val repository: AnalyticsRepository) {
    fun sendEvent(event: AnalyticsEvent) {
        repository.sendEvent(event)
    }
}
