package app.ui.stations

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.layout.ComposeHelpers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.st1.st1mobility.core.data.model.station.Place
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.station.StationFueling
import se.st1.st1mobility.core.data.model.station.StationListResult
import se.st1.st1mobility.core.model.station.StationBrand

/**
 * The station sheet's list (stationListScreen → StationSelectionContent → HomeComposables.stationList
 * → StationLazyListBuilder): rows for stations and places, their clicks, and the empty prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationListPartsTest {

    @get:Rule
    val rule = createComposeRule()

    private val station = Station(
        id = "s1", name = "Central", address = "Main street 1", brand = StationBrand.ST1,
        fuels = emptySet(), services = setOf("sweden/carwash"), stationTypes = emptySet(), storeOpeningHours = emptySet(),
        distance = 3, fuelingCodeSystem = StationFueling.GVR, vehicleTypes = emptySet(), cardTypes = emptySet(),
    )
    private val place = Place("Sweden", "Uppsala", "p1")

    private fun show(filters: Set<String>, query: String, rows: List<StationListResult>, onStation: (Station) -> Unit = {}, onPlace: (String) -> Unit = {}) {
        rule.setContent {
            ComposeHelpers.stationListScreen(
                Modifier, filters, true, query, 0f, rows, onPlace, {}, onStation, false, false, {}, false,
            )
        }
    }

    @Test
    fun stationsAndPlacesAreListedAndClickable() {
        var clickedStation: Station? = null
        var pickedPlace: String? = null
        show(emptySet(), "", listOf(StationListResult.ListResultStation(station), StationListResult.ListResultPlace(place)),
            onStation = { clickedStation = it }, onPlace = { pickedPlace = it })
        rule.onNodeWithTag("StationListHeader").assertIsDisplayed()
        rule.onNodeWithText("3 km").assertIsDisplayed()
        rule.onNodeWithText("Central").performClick()
        assertEquals("s1", clickedStation?.id)
        rule.onNodeWithText("Uppsala").performClick()
        assertEquals("Uppsala", pickedPlace)
    }

    @Test
    fun aSearchWithoutResultsShowsThePrompt() {
        show(emptySet(), "nowhere", emptyList())
        rule.onNodeWithTag("EmptySearchPrompt").assertIsDisplayed()
    }

    @Test
    fun anEmptyListWithoutSearchSaysSo() {
        show(emptySet(), "", emptyList())
        rule.onNodeWithTag("EmptyStationList").assertIsDisplayed()
    }
}
