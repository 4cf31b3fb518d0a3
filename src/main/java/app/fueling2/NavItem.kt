package app.fueling2

import se.st1.st1mobility.R

/**
 * The items of the app's bottom navigation bar: the title's string resource, the icon's drawable
 * resource, and whether the bar shows the item (a disabled one gets no bar item).
 */
enum class NavItem(val titleId: Int, val icon: Int, val enabled: Boolean) {
    HOME(R.string.nav_home, R.drawable.ic_nav_home, true),
    STATION(R.string.nav_stations, R.drawable.ic_place, true),
    PROFILE(R.string.nav_profile, R.drawable.ic_nav_profile, true),
}
