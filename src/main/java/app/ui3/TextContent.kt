/*
 * Provides a fixed composable lambda that Compose can call with a composer to render one localized
 * message inside a column.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.layout.callComposable
import app.ui.theme.LocalCustomTypography
import se.st1.st1mobility.R

/**
 * Stateless singleton that shows the no-location message in body16 style; changed is ignored.
 */
object TextContent : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The composer must not be null, or the !! throws. The literal 0 is passed in place of the
        // caller's changed value.
        composer!!.callComposable(0) {
            Column {
                Text(
                    stringResource(R.string.station_no_location),
                    style = LocalCustomTypography.current.body16
                )
            }
        }
    }
}
