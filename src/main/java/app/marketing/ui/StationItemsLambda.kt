/*
 * Renders one row of a lazy list from a shared item list, either stations or notifications
 * depending on the constructor used. The list and the click handler are held untyped and are cast
 * at each index in invoke. Because of this, the list's element type must match the variant chosen
 * at construction. The LazyItemScope argument is not read.
 */
package app.marketing.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.delegates.EventForwarder
import account.actions.NotificationItem
import app.notifications.NotificationRow
import app.station.ui.StationRow
import app.ui.composables.mapServicesToIcons
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.model.station.StationBrand

/**
 * LazyColumn item renderer: stations (variant 0) or notification items (variant 1).
 */
class StationItemsLambda private constructor(
    private val variant: Int,
    private val items: List<*>,
    private val onItemClick: Function1<*, Unit>,
    private val eventForwarder: EventForwarder
) {
    /**
     * Variant 0 handles stations; in this constructor eventForwarder comes before the click
     * handler.
     */
    constructor(items: List<*>, eventForwarder: EventForwarder, onItemClick: Function1<*, Unit>) :
        this(0, items, onItemClick, eventForwarder)

    /**
     * Variant 1 handles notifications; here the click handler comes before eventForwarder, which
     * keeps the two overload signatures distinct.
     */
    constructor(items: List<*>, onItemClick: Function1<*, Unit>, eventForwarder: EventForwarder) :
        this(1, items, onItemClick, eventForwarder)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                val station = items[index] as Station
                // A station with a null brand is shown as StationBrand.ST1. The service icons
                // depend on both the services list and the result of isGvrOrTokheimFueling.
                StationRow(
                    stationName = station.name,
                    stationAddress = station.address,
                    stationBrand = station.brand ?: StationBrand.ST1,
                    distanceText = station.distanceText,
                    serviceIcons = mapServicesToIcons(station.services, station.isGvrOrTokheimFueling()),
                    onClick = { (onItemClick as (Station) -> Unit)(station) }
                )
            }

            else -> {
                // A null date stays null rather than becoming the text "null", because the safe
                // call skips toString.
                val item = items[index] as NotificationItem
                // A null isRead is shown as unread.
                NotificationRow(
                    item.subject,
                    item.date?.toString(),
                    item.isRead ?: false,
                    { (onItemClick as (NotificationItem) -> Unit)(item) }
                )
            }
        }
    }
}
