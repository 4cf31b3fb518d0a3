package app.filter

import permissions.PermissionsHelper
import se.st1.st1mobility.core.data.model.station.Station

/**
 * Whether a station goes on the map: all do while no filter picks single stations.
 */
class FilterPredicate(
    private val permissionsHelper: PermissionsHelper,
    private val noStationFilters: Boolean,
) : (Station) -> Boolean {
    override fun invoke(station: Station): Boolean = noStationFilters
}
