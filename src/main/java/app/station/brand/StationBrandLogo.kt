package app.station.brand

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.st1.st1mobility.core.model.station.StationBrand

/** The logo of a station's brand: Shell has its own, every other brand the default one. */
@Composable
fun StationBrandLogo(brand: StationBrand?, collapsed: Boolean) {
    val logo = if (brand == StationBrand.Shell) 2131165380 else 2131165381
    Icon(
        painter = painterResource(logo),
        contentDescription = brand?.value,
        modifier = Modifier.size(if (collapsed) 32.dp else 48.dp),
        tint = Color.Unspecified,
    )
}
