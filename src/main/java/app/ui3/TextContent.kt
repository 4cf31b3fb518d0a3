package app.ui3

import androidx.compose.runtime.Composer
import app.function.Function2
import app.ui.theme.ContentColors
import app.ui.layout.ComposeHelpers
import app.ui.composables.Column
import app.ui.composables.Text
import se.st1.st1mobility.R

/**
 * Stateless singleton that shows the no-location message in body16 style; composer and changed are
 * ignored.
 */
object TextContent : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        Column {
            Text(
                ComposeHelpers.stringResource(R.string.station_no_location),
                style = ContentColors.LocalCustomTypography.current.body16Style
            )
        }
    }
}
