/*
 * Supplies either a station title or the station's brand logo as a composable. Which one is fixed
 * by the constructor that is called. The two constructors take the same values in opposite order.
 */
package app.marketing.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.station.brand.StationBrandLogo
import app.ui.theme.LocalCustomTypography
import se.st1.st1mobility.core.data.model.station.Station

/**
 * Station name or a fallback text (variant 0), or the station brand logo (variant 1).
 */
class StationBrandLambda private constructor(
    private val variant: Int,
    private val station: Station?,
    private val collapsed: Boolean
) {
    /**
     * The order (station, collapsed) selects the logo. The order (collapsed, station) selects the
     * title.
     */
    constructor(station: Station?, collapsed: Boolean) : this(1, station, collapsed)

    constructor(collapsed: Boolean, station: Station?) : this(0, station, collapsed)

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // When collapsed, the title variant emits nothing at all. The logo variant still
                // draws and passes collapsed on to StationBrandLogo.
                if (!collapsed) {
                    // If the station or its name is null, the let block is skipped and the elvis
                    // falls through to the fallback string resource.
                    station?.name?.let {
                        Text(
                            text = it,
                            style = LocalCustomTypography.current.h6
                        )
                    } ?: Text(
                        text = stringResource(2131820823),
                        style = LocalCustomTypography.current.h6
                    )
                }
            }

            else -> StationBrandLogo(station?.brand, collapsed)
        }
    }
}
