/*
 * Runs with the plain Application class instead of the app's own, and opens the database on a
 * named file. It saves one station through StationsRepository, closes the database, then reads the
 * station back through a new instance on the same file.
 */
package se.st1.st1mobility.core.data.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.stations2.StationsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationFueling
import se.st1.st1mobility.core.model.station.StationBrand

/**
 * The hand-written Room implementation: stations saved through the DAO come back from a reopened
 * database file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationsDatabaseTest {

    /**
     * Main-thread queries are allowed because runBlocking calls the DAO on the test thread. On a
     * schema version mismatch the file is rebuilt instead of failing.
     */
    private fun open() = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext(), StationsDatabase::class.java, "stations_database"
    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()

    @Test
    fun savedStationsAreReadBack() = runBlocking {
        val station = Station(
            id = "s1", name = "Main Street", brand = StationBrand.ST1, fuels = setOf("95"), services = emptySet(),
            stationTypes = emptySet(), storeOpeningHours = emptySet(), fuelingCodeSystem = StationFueling.GVR,
            vehicleTypes = emptySet(), cardTypes = emptySet()
        )
        val first = open()
        // The first load must be empty, so the later read can only find what this test saved.
        assertEquals(emptyList<Station>(), StationsRepository(first.stationDao()).loadStations())
        StationsRepository(first.stationDao()).saveStations(listOf(station))
        // Closed before reopening, so the second instance reads from the file and not from the
        // first one's connection.
        first.close()

        val loaded = StationsRepository(open().stationDao()).loadStations()
        // Only the id list and the name are compared, not the whole Station.
        assertEquals(listOf("s1"), loaded.map { it.id })
        assertEquals("Main Street", loaded[0].name)
    }
}
