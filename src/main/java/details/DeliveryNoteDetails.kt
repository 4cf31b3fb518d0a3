/*
 * Wraps the delivery-note content in a full-width card with regular inner padding. Every value
 * goes on to DeliveryNoteCardContent unchanged, except the subtitle, which becomes the station
 * city.
 */
package details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import fueling.ui.DeliveryNoteCardContent
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus

/**
 * The delivery note as a card: its status and amount, the fuel rows, the location and the station
 * (DeliveryNoteCardContent). The subtitle is the line under the station's name.
 */
@Composable
fun DeliveryNoteDetails(
    total: Double,
    litres: Double?,
    pricePerLitre: Double?,
    title: String,
    subtitle: String?,
    discount: Double?,
    status: FuelingDeliveryNoteStatus,
    address: String,
    stationName: String,
    brand: StationBrand?,
    surcharge: Double?,
) {
    // fillMaxWidth makes the card span its parent; the layout inside is left to
    // DeliveryNoteCardContent.
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(AppTheme.dimensions.paddingRegular)) {
            // Named arguments keep the call correct even though the parameter order here differs.
            // A null subtitle becomes an empty stationCity, while the nullable litres,
            // pricePerLitre, discount, surcharge and brand pass through as given.
            DeliveryNoteCardContent(
                status = status,
                total = total,
                title = title,
                litres = litres,
                pricePerLitre = pricePerLitre,
                discount = discount,
                surcharge = surcharge,
                address = address,
                stationName = stationName,
                stationCity = subtitle ?: "",
                brand = brand,
            )
        }
    }
}
