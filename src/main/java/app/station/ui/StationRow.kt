/*
 * Lays out one tappable station entry followed by a divider. The whole padded row is the click
 * target, and the test tag lets UI tests find each entry.
 */
package app.station.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.station.brand.StationBrandLogo
import se.st1.st1mobility.core.model.station.StationBrand

/** One station of a station list: logo, name, address, distance and number of services. */
@Composable
fun StationRow(
    stationName: String?,
    stationAddress: String?,
    stationBrand: StationBrand,
    distanceText: String?,
    serviceIcons: Collection<*>,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the 16 dp padding is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
            .testTag("StationRow"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Collapsed picks the smaller 32 dp logo instead of 48 dp.
        StationBrandLogo(stationBrand, collapsed = true)
        // Weight 1 gives the texts all width the logo and distance leave, which pushes the
        // distance to the row's end.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            // A station without a name shows its brand value instead.
            Text(stationName ?: stationBrand.value)
            stationAddress?.let { Text(it) }
        }
        distanceText?.let { Text(it) }
    }
    // The divider follows the row as a sibling, so the row's padding does not inset it.
    HorizontalDivider()
}
