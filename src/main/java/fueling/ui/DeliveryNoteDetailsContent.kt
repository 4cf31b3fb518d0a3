/*
 * Forwards every argument unchanged to DeliveryNoteDetails, so this composable adds no layout or
 * logic of its own.
 */
package fueling.ui

import androidx.compose.runtime.Composable
import details.DeliveryNoteDetails
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus

/**
 * Unlike the card content, this takes a subtitle but no station city. Named arguments keep each
 * value matched to the callee's parameter of the same name.
 */
@Composable
fun DeliveryNoteDetailsContent(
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
    DeliveryNoteDetails(
        total = total,
        litres = litres,
        pricePerLitre = pricePerLitre,
        title = title,
        subtitle = subtitle,
        discount = discount,
        status = status,
        address = address,
        stationName = stationName,
        brand = brand,
        surcharge = surcharge,
    )
}
