package app.station

import app.map.ClusterMarker
import se.st1.st1mobility.core.data.model.station.Station

/**
 * The steps that turn fetched stations into the map's cluster items.
 */
object StationFunction {
    /** Only stations with a location can be placed on the map. */
    @JvmField
    val predicate: (Station) -> Boolean = { it.location != null }

    @JvmField
    val mapper: (Station) -> ClusterMarker = { ClusterMarker(it) }
}
