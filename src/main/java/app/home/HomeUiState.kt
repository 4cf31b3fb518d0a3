package app.home

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.fueling.RefuelState
import se.st1.st1mobility.core.data.model.fueling.RefuelStatus
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.model.marketing.Ad
import se.st1.st1mobility.core.model.marketing.MarketingItem
import se.st1.st1mobility.core.model.marketing.Offer

/**
 * What the home dashboard shows. [mainOffer] and [ads] stay null until their first load.
 * [refuelState] tells what the refuel shortcut needs; [refuelSheetData] are the stations offered
 * in the refuel sheet. [askForNotifications] tells whether the notification permission is asked
 * for once location is granted; [message] is a notice the screen shows.
 */
data class HomeUiState(
    val isRefreshing: Boolean = false,
    val nearestStation: Station? = null,
    val mainOffer: Resource<Offer?>? = null,
    val ads: Resource<List<Ad>>? = null,
    val selectedMarketingItem: MarketingItem? = null,
    val isMarketingItemVisible: Boolean = false,
    val refuelState: RefuelState = RefuelState(RefuelStatus.NONE),
    val refuelSheetData: List<Station> = emptyList(),
    val notificationsGranted: Boolean? = null,
    val askForNotifications: Boolean = true,
    val message: String? = null,
)
