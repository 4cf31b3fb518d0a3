package fueling

import app.places.StationRepository
import kotlinx.coroutines.sync.withLock
import se.st1.st1mobility.core.data.model.station.Station

/**
 * The station of the given id among the stored stations (loaded first when none are held), or
 * null when no station matches.
 */
suspend fun StationRepository.findStationById(stationId: String): Station? {
    if (stations.isEmpty()) {
        ensureStations()
    }
    return mutex.withLock { stations }.firstOrNull { it.id == stationId }
}
