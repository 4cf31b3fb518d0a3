package app.home.event

import se.st1.st1mobility.core.model.marketing.MarketingItem

/** What the home screen tells HomeViewModel; ActionDispatcher kind 0 handles each. */
interface HomeEvent

/** The home screen was shown: its content (offer, ads, nearest station) is loaded. */
object ScreenOpened : HomeEvent

/** Pull to refresh or a retry. */
object RefreshRequested : HomeEvent

/** A marketing item (ad or offer) was picked; null closes the item. */
class MarketingItemSelected(val item: MarketingItem?) : HomeEvent

/** An event for the marketing cloud. */
class TrackMarketingEvent(val payload: String) : HomeEvent

class StartAutoRefresh(val enabled: Boolean) : HomeEvent

object StopAutoRefresh : HomeEvent

/** Looks up the nearest station around a position, or around the device when both are null. */
class FetchNearestStation(val latitude: Double?, val longitude: Double?) : HomeEvent

/** Whether the notification permission is granted. */
class NotificationPermissionResult(val granted: Boolean) : HomeEvent

class SearchTermChanged(val term: String) : HomeEvent
