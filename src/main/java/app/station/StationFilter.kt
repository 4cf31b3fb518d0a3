package app.station

import app.places.RefreshStations
import app.places.StationRepository
import com.google.android.gms.maps.model.LatLng
import filters.FilterKind
import filters.FilterOption
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.station.Station

/**
 * The stations that match the chosen filters and the search term.
 */
class StationFilter(private val stationRepository: StationRepository) {

    /**
     * The cached stations (fetched again around [location] when it moved, or when [forceRefresh]),
     * narrowed down to those matching [filters] and [searchTerm]. Options of one kind are
     * alternatives; every chosen kind must match. The term is looked for in name, address, street
     * and city, whatever the case.
     */
    suspend fun filterStations(forceRefresh: Boolean, location: LatLng, filters: Set<FilterOption>, searchTerm: String): List<Station> {
        val stations = withContext(stationRepository.dispatcher) { RefreshStations(stationRepository, forceRefresh, location)() }
        val byKind = filters.groupBy { it.kind }
        return stations.filter { station ->
            byKind.all { (kind, options) -> options.any { matches(station, kind, it.value) } } &&
                (searchTerm.isEmpty() || listOf(station.name, station.address, station.street, station.city)
                    .any { it?.contains(searchTerm, ignoreCase = true) == true })
        }
    }

    private fun matches(station: Station, kind: FilterKind, value: String): Boolean =
        when (kind) {
            FilterKind.BRAND -> station.brand.value == value
            FilterKind.SERVICE -> value in station.services
            FilterKind.FUEL -> value in station.fuels
        }
}
