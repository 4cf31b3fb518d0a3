package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.layout.AllergenList

class DashedLineContent(
    val modifier: Modifier,
    val width: Float,
    val color: Long,
    val phase: Float,
    val intervals: FloatArray,
    val changed: Int,
    val changedMask: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The stored changed gets its lowest bit forced on (updateChangedFlags is internal to the
        // runtime, so the flags go on without it). The changed argument of invoke is
        // ignored.
        AllergenList.dashedLine(
            modifier, width, color, phase, intervals, composer, this.changed or 1, changedMask,
        )
    }
}
