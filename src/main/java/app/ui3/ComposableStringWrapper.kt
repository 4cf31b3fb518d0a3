/*
 * Carries a modifier, a title and a subtitle into one of three text composables, picked by
 * variant, whenever the Compose runtime calls it.
 */
package app.ui3

import M.t_2
import androidx.compose.runtime.Composer
import app.encoders.InfoText
import app.function.Function2
import app.ui.composables.PumpStationTitle
import app.ui.composables.StationSubtitle
import androidx.compose.ui.Modifier

class ComposableStringWrapper(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val currentComposer: Composer? = composer
        val flags = t_2.C0(changedFlags or 1)
        when (variant) {
            0 -> PumpStationTitle(modifier, title, subtitle, currentComposer, flags, defaultFlags)
            // Variant 0 gives PumpStationTitle, 1 gives StationSubtitle, and any other value,
            // including a negative one, gives InfoText. All three receive the same flags.
            1 -> StationSubtitle(modifier, title, subtitle, currentComposer, flags, defaultFlags)
            else -> InfoText(modifier, title, subtitle, currentComposer, flags, defaultFlags)
        }
    }
}
