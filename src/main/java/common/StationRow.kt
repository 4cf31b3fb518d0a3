/*
 * Lays out one station entry across the full width: the brand logo, then a column with the bold
 * station name over the city in the secondary colour. The isClickable and isCompact flags change
 * only the modifiers, the padding and the logo's collapsed form.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.station.brand.StationBrandLogo
import app.ui.theme.AppTheme
import se.st1.st1mobility.core.model.station.StationBrand

/**
 * A station's brand logo, name and city in one row. Only a clickable row reacts to clicks; a
 * compact row shows the small logo and less padding.
 */
@Composable
fun StationRow(
    stationName: String,
    stationCity: String,
    brand: StationBrand?,
    onClick: () -> Unit,
    isClickable: Boolean,
    isCompact: Boolean,
) {
    var modifier = Modifier.fillMaxWidth()
    // clickable is added before padding, so the padded area takes the touch too. When isClickable
    // is false, onClick is never attached.
    if (isClickable) modifier = modifier.clickable(onClick = onClick)
    // isCompact picks paddingSmall over paddingRegular for the vertical padding only; the text's
    // horizontal padding stays regular.
    val padding = if (isCompact) AppTheme.dimensions.paddingSmall else AppTheme.dimensions.paddingRegular
    Row(modifier.padding(vertical = padding), verticalAlignment = Alignment.CenterVertically) {
        StationBrandLogo(brand, collapsed = isCompact)
        // weight(1f) gives the text column the width left after the logo.
        Column(Modifier.weight(1f).padding(horizontal = AppTheme.dimensions.paddingRegular)) {
            Text(stationName, style = AppTheme.typography.body16Bold)
            Text(stationCity, style = AppTheme.typography.body14, color = AppTheme.colors.textSecondary)
        }
    }
}
