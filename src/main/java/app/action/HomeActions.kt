package app.action

import app.home.event.HomeEvent
import app.home.event.MarketingItemSelected

/** The home screen asks for its ads. */
object GetAds : HomeEvent

/** Start following the device position; [enabled] tells whether location may be used. */
class StartLocationListener(val enabled: Boolean) : HomeEvent

object StopLocationListener : HomeEvent

/** The refuel shortcut was tapped. */
object Refuel : HomeEvent

/** The name the marketing callbacks use for [MarketingItemSelected]. */
typealias SetMarketingItem = MarketingItemSelected
