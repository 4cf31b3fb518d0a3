package app.home

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.domain.offer.MainOfferLoader
import app.domain.offer.NearestStationFinder
import app.network.api.OffersApi
import app.network.api.StationApi
import app.places.StationRepository
import app.repository.OffersRepository
import app.stations2.StationRemoteSource
import app.stations2.StationsRepository
import backend.Backend
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.room.StationsDatabase
import se.st1.st1mobility.core.model.marketing.Offer
import se.st1.st1mobility.signedInRetrofit

/**
 * The rules the home dashboard and the offers rest on: the nearest station is the closest one that
 * fuels in the app (GVR or Tokheim), and the offers are those of the app's country in the device's
 * language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeRulesTest {
    private lateinit var backend: Backend
    private lateinit var retrofit: Retrofit
    /**
     * Captured when the test instance is built, before any test changes it, so tearDown can
     * restore it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        // Kungsholmen, the station nearest to central Stockholm, does not fuel in the app here.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        seed.getAsJsonArray("stations")[0].asJsonObject.add("fuelingCodeSystem", JsonNull.INSTANCE)
        // The edited seed goes to a temporary file, and only its path is handed over through the
        // property.
        val seedFile = File.createTempFile("seed", ".json").apply { writeText(seed.toString()) }
        System.setProperty("backend.seed", seedFile.path)
        backend = Backend.start(0)
        System.clearProperty("backend.seed")
        retrofit = backend.signedInRetrofit("anna.berg@example.com")
    }

    @After
    fun tearDown() {
        backend.stop()
        Locale.setDefault(locale)
    }

    @Test
    fun nearestStationIsTheClosestThatFuelsInTheApp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val dao = Room.inMemoryDatabaseBuilder(context, StationsDatabase::class.java).allowMainThreadQueries().build().stationDao()
        val finder = NearestStationFinder(
            StationRepository(Dispatchers.IO, StationsRepository(dao), StationRemoteSource(retrofit.create(StationApi::class.java)))
        )
        // With the first station's fueling system removed, central Stockholm resolves to se-1002,
        // while Gothenburg's se-2001 is unaffected.
        assertEquals("se-1002", finder.findNearestStation(LatLng(59.33, 18.06))?.id)
        assertEquals("se-2001", finder.findNearestStation(LatLng(57.72, 11.94))?.id)
    }

    @Test
    fun offersAreTheCountrysInTheDevicesLanguage() = runBlocking {
        val loader = MainOfferLoader(OffersRepository(retrofit.create(OffersApi::class.java), Dispatchers.IO))
        // Each call loads again and casts to Success, so a failed load fails the test with a cast
        // error.
        fun titles() = runBlocking { (loader.loadMainOffer() as Resource.Success).data.map { (it as Offer).title } }
        Locale.setDefault(Locale("sv", "SE"))
        // Swedish gets both offers with Swedish titles, in this order.
        assertEquals(listOf("Kaffe till halva priset", "30 kr rabatt på biltvätt"), titles())
        // Another language gets the English texts; the Finnish offers stay out.
        Locale.setDefault(Locale.ENGLISH)
        assertEquals(listOf("Coffee at half price", "30 kr off a car wash"), titles())
    }
}
