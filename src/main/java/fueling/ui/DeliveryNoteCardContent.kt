/*
 * Builds the body of a delivery note card inside a column. It shows the status with the total,
 * then a fuel breakdown (litres, price per litre, and optional discount and surcharge rows) only
 * for completed notes. For every status it then shows the location row, a divider and a compact
 * station row that cannot be clicked.
 */
package fueling.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.composables.DeliveryNoteStatus
import app.ui.elements.InfoRow
import app.ui.theme.LocalDimensions
import common.StationRow
import common.formatDecimal
import se.st1.st1mobility.R
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus

@Composable
fun ColumnScope.DeliveryNoteCardContent(
    status: FuelingDeliveryNoteStatus,
    total: Double,
    title: String,
    litres: Double?,
    pricePerLitre: Double?,
    discount: Double?,
    surcharge: Double?,
    address: String,
    stationName: String,
    stationCity: String,
    brand: StationBrand?,
) {
    DeliveryNoteStatus(
        status = status,
        amount = total,
    )
    Spacer(modifier = Modifier.height(LocalDimensions.current.paddingRegular))
    // Only COMPLETED notes get the fuel breakdown; every other status goes straight from the
    // status header to the location row.
    if (status == FuelingDeliveryNoteStatus.COMPLETED) {
        InfoRow(
            label = title,
            value = "${litres?.let(::formatDecimal)} l",
        )

        InfoRow(
            label = stringResource(R.string.price_per_litre),
            value = "${pricePerLitre?.let(::formatDecimal)} kr/l",
        )
        // The discount row appears only for a strictly positive value, so null, zero and negative
        // discounts hide it.
        if (null != discount && discount > 0.0) {
            InfoRow(
                label = stringResource(R.string.price_per_litre_member_discount),
                value = "${formatDecimal(discount)} kr/l",
            )
        }
        // The same positive-only rule as the discount. With a locale that formats a dot, 2.0
        // becomes "2.00" and then "2", while 0.35 becomes "0.35" and then "0,35"; String.format
        // here uses the default locale.
        if (null != surcharge && surcharge > 0.0) {
            // A zero fraction is dropped, any other one is shown with a decimal comma
            InfoRow(
                label = stringResource(R.string.carbon_dioxide_fee),
                value = surcharge.let { price -> (String.format("%.2f", price).let { if (it.endsWith("00")) it.replace(".00", "") else it.replace(".", ",") }) } + " " + stringResource(R.string.kolsyreavgift_ex_moms_l) + "/l",
            )
        }
    }
    // The location row sits outside the status check, so it shows for every status.
    InfoRow(
        label = stringResource(R.string.location),
        value = address,
    )
    Spacer(modifier = Modifier.height(LocalDimensions.current.paddingRegular))
    HorizontalDivider(modifier = Modifier.padding(horizontal = LocalDimensions.current.paddingRegular))
    // The row is not clickable, so it gets the shared callback that does nothing instead of a real
    // handler.
    StationRow(
        stationName,
        stationCity,
        brand,
        onClick = NoOpLambda,
        isClickable = false,
        isCompact = true,
    )
}
