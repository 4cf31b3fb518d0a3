/*
 * Tests the station list rules against real repositories. StationSearch.rank runs over a
 * PlacesRepository. StationFilter runs over a StationRepository backed by an in-memory Room
 * database and an in-code StationApi. The opening-hours helpers run on Station itself. Three
 * stations serve the first two tests: "near" and "mid" lie close together and "far" lies to the
 * south-west. Their fuels, services and brands make each filter combination pick a different
 * subset.
 */
package app.station

import android.location.Geocoder
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.api.GoogleMapsApi
import app.network.api.StationApi
import app.places.StationRepository
import app.repository.PlacesRepository
import app.stations2.StationRemoteSource
import app.stations2.StationsRepository
import com.google.android.gms.maps.model.LatLng
import filters.ExclusiveFilterOption
import filters.FilterKind
import filters.FilterOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import se.st1.st1mobility.core.data.model.station.OpeningHours
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationFueling
import se.st1.st1mobility.core.data.model.station.StationListResult
import se.st1.st1mobility.core.data.model.station.StationLocation
import se.st1.st1mobility.core.data.model.station.StationNearbyRequest
import se.st1.st1mobility.core.data.model.station.StationOpeningHours
import se.st1.st1mobility.core.data.model.station.StationRequest
import se.st1.st1mobility.core.data.model.station.StationResponse
import se.st1.st1mobility.core.data.room.StationsDatabase
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.core.network.data.NetworkResult
import java.time.LocalDate
import java.time.LocalTime

/**
 * The rules the station list rests on: rows ordered by distance from the given position, filter
 * kinds combined (one of a kind's options, every kind), and today's opening hours as text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationRulesTest {

    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build()

    /**
     * The station's name equals its id, so the search term in the filter test matches against the
     * id; the other collections are empty.
     */
    private fun station(id: String, lat: Double, lng: Double, brand: StationBrand, fuels: Set<String>, services: Set<String>) =
        Station(
            id = id, name = id, brand = brand, location = StationLocation().apply { latitude = lat; longitude = lng },
            fuels = fuels, services = services, stationTypes = emptySet(), storeOpeningHours = emptySet(),
            fuelingCodeSystem = StationFueling.GVR, vehicleTypes = emptySet(), cardTypes = emptySet()
        )

    private val stations = listOf(
        station("far", 57.72, 11.94, StationBrand.ST1, setOf("95", "Diesel"), setOf("sweden/carwash")),
        station("near", 59.33, 18.03, StationBrand.ST1, setOf("95"), setOf("sweden/toilet")),
        station("mid", 59.36, 18.00, StationBrand.Ploq, setOf("Diesel"), setOf("sweden/carwash")),
    )

    @Test
    fun rowsAreOrderedByDistanceFromThePosition() = runBlocking {
        val places = PlacesRepository(retrofit.create(GoogleMapsApi::class.java), { Geocoder(ApplicationProvider.getApplicationContext()) }, Dispatchers.IO)
        val search = StationSearch(PlaceLookup(places))
        // With an empty term the rows come out in distance order, read back as station ids.
        fun order(at: LatLng) = runBlocking { search.rank(at, "", stations) }
            .map { (it as StationListResult.ListResultStation).station.id }
        // From 59.33, 18.06, "near" is 0.03 degrees of longitude away, "mid" 0.03 north and 0.06
        // west, and "far" about two degrees south. From 57.70, 11.97 the order reverses.
        assertEquals(listOf("near", "mid", "far"), order(LatLng(59.33, 18.06)))
        assertEquals(listOf("far", "mid", "near"), order(LatLng(57.70, 11.97)))
    }

    @Test
    fun filterKindsCombine() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), StationsDatabase::class.java)
            .allowMainThreadQueries().build()
        // A forced refresh fetches the stations again, here from an API that serves all three over
        // a stale cache of one.
        StationsRepository(database.stationDao()).saveStations(stations.take(1))
        val api = object : StationApi {
            override suspend fun fetchAllStations(request: StationRequest) = NetworkResult.Success(StationResponse(stations))
            // Nearby requests are answered with the full list too.
            override suspend fun fetchNearbyStations(body: StationNearbyRequest) = fetchAllStations(StationRequest(userPosition = null))
        }
        val repository = StationRepository(Dispatchers.IO, StationsRepository(database.stationDao()), StationRemoteSource(api))
        val filter = StationFilter(repository)
        // The ids are sorted, so the assertions do not depend on ranking.
        suspend fun ids(filters: Set<FilterOption>, term: String = "") =
            filter.filterStations(true, LatLng(59.33, 18.06), filters, term).map { it.id }.sorted()
        val carwash = FilterOption(FilterKind.SERVICE, "sweden/carwash")
        val toilet = FilterOption(FilterKind.SERVICE, "sweden/toilet")
        val diesel = FilterOption(FilterKind.FUEL, "Diesel")
        // Options of one kind are alternatives; kinds narrow each other; the term narrows further.
        assertEquals(listOf("far", "mid", "near"), ids(setOf(carwash, toilet)))
        // Carwash and Diesel: "near" has neither, while "far" and "mid" have both.
        assertEquals(listOf("far", "mid"), ids(setOf(carwash, diesel)))
        // The brand option drops "mid", whose brand is Ploq.
        assertEquals(listOf("far"), ids(setOf(carwash, diesel, ExclusiveFilterOption(StationBrand.ST1.value))))
        // The upper-case "MID" still matches the name "mid", so the term is compared without
        // regard to case.
        assertEquals(listOf("mid"), ids(setOf(diesel), "MID"))
        // With no filters, all three stations pass.
        assertEquals(listOf("far", "mid", "near"), ids(emptySet()))
    }

    @Test
    fun todaysOpeningHoursText() {
        // The days are given as ISO date text, the form the opening-hours entries use here.
        val today = LocalDate.now().toString()
        val tomorrow = LocalDate.now().plusDays(1).toString()
        fun hours(vararg days: StationOpeningHours) = station("s", 59.0, 18.0, StationBrand.ST1, emptySet(), emptySet())
            .apply { storeOpeningHours = days.toSet() }
        // Each entry gives the closing time first, so ("12:00:00", "06:00:00") prints as "06:00 -
        // 12:00". linkedSetOf keeps insertion order, so today's two spans print in that order on
        // separate lines without seconds, and tomorrow's span is ignored.
        val split = hours(
            StationOpeningHours(tomorrow, setOf(OpeningHours("23:00:00", "05:00:00"))),
            StationOpeningHours(today, linkedSetOf(OpeningHours("12:00:00", "06:00:00"), OpeningHours("22:00:00", "13:00:00"))),
        )
        assertEquals("06:00 - 12:00\n13:00 - 22:00", split.getTodayOpeningHours())
        // Two spans with gaps between them do not count as open all day.
        assertEquals(false, split.isOpen24Hours())
        // A closing time of 24:00 with an opening of 00:00 reads as open around the clock.
        val allDay = hours(StationOpeningHours(today, setOf(OpeningHours("24:00:00", "00:00:00"))))
        assertEquals("00:00 - 24:00", allDay.getTodayOpeningHours())
        assertEquals(true, allDay.isOpen24Hours())
        // When only tomorrow's hours are present, today's text is empty.
        assertEquals("", hours(StationOpeningHours(tomorrow, setOf(OpeningHours("22:00:00", "06:00:00")))).getTodayOpeningHours())
        // A day that closes at midnight is open in the evening.
        assertEquals(true, OpeningHours("00:00:00", "06:00:00").isOpenAt(LocalTime.of(20, 0)))
    }
}
