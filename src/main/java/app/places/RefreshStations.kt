package app.places

import se.st1.st1mobility.core.data.model.station.Station

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.sync.withLock

class RefreshStations(
    private val repository: StationRepository,
    private val forceRefresh: Boolean,
    private val location: LatLng
) {
    suspend operator fun invoke(): List<Station> {
        // Loads stored stations first so the check below sees the cache.
        if (repository.stations.isEmpty()) {
            repository.ensureStations()
        }

        // Reload when nothing is cached yet, when a refresh is forced, or when the location moved
        if (repository.stations.isEmpty() || forceRefresh || location != repository.lastLocation) {
            repository.refreshStations(location)
        }

        // Waits for any refresh holding the lock to finish before reading the list.
        return repository.mutex.withLock { repository.stations }
    }
}
