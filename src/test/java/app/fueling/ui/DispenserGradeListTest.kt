package app.fueling.ui

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import fueling.ui.DeliveryNoteDetailsContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.st1.st1mobility.core.data.model.fueling.DispenserGrade
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus

/**
 * The grade list (lowered Java) shows the grades up to the first one not for sale, enabled or not;
 * the delivery note card shows its rows and the station.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispenserGradeListTest {
    @get:Rule
    val compose = createComposeRule()

    private val grades = listOf(
        DispenserGrade(true, "Diesel", "1"),
        DispenserGrade(true, "Bensin 95", "4"),
        DispenserGrade(false, "E85", "3"),
        DispenserGrade(true, "Bensin 98", "5"),
    )

    @Test
    fun showsGradesUpToTheFirstNotForSale() {
        compose.setContent {
            Column {
                DispenserGradeListKt.DispenserGradeList(grades, true, currentComposer, 0, 0)
                DispenserGradeListKt.DispenserGradeList(grades, false, currentComposer, 0, 0)
            }
        }
        // One icon per list for each grade before the first not for sale.
        mapOf("Diesel" to 2, "Bensin 95" to 2, "E85" to 0, "Bensin 98" to 0).forEach { (name, count) ->
            compose.onAllNodesWithContentDescription(name, useUnmergedTree = true).assertCountEquals(count)
        }
    }

    @Test
    fun deliveryNoteShowsItsRowsAndStation() {
        compose.setContent {
            DeliveryNoteDetailsContent(
                total = 512.5, litres = 25.0, pricePerLitre = 20.5, title = "Bensin 95", subtitle = "Stockholm",
                discount = null, status = FuelingDeliveryNoteStatus.COMPLETED, address = "Vägen 1",
                stationName = "Station Norr", brand = StationBrand.Shell, surcharge = null,
            )
        }
        listOf("Bensin 95", "Vägen 1", "Station Norr", "Stockholm").forEach { compose.onNodeWithText(it).assertExists() }
    }
}
