/*
 * Keeps an in-memory station list and the last refreshed location, loaded from the local store or
 * refreshed from the remote source; the public mutex guards both and is also taken by readers.
 */
package app.places

import app.stations2.StationRemoteSource
import app.stations2.StationsRepository
import se.st1.st1mobility.core.data.model.station.Station

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StationRepository(
    val dispatcher: CoroutineDispatcher,
    private val stationStore: StationsRepository,
    val locationSource: StationRemoteSource
) {
    var stations: List<Station> = emptyList()
        private set

    /**
     * Null until the first refresh.
     */
    var lastLocation: LatLng? = null
        private set

    val mutex = Mutex()

    suspend fun ensureStations() {
        mutex.withLock { stations = stationStore.loadStations() }
    }

    /**
     * The remote fetch runs before the lock is taken; the save, location update and reload then
     * happen together under it, so stations always matches what was stored.
     */
    suspend fun refreshStations(location: LatLng) {
        val fetchedStations = locationSource.getStations(location)
        mutex.withLock {
            stationStore.saveStations(fetchedStations)
            lastLocation = location
            stations = stationStore.loadStations()
        }
    }
}
