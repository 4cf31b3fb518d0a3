package app.ui.screen

import app.ui.layout.AllergenList

class DashedLineContent(
    val modifier: Y.o_2,
    val width: Float,
    val color: Long,
    val phase: Float,
    val intervals: FloatArray,
    val changed: Int,
    val changedMask: Int,
) : (M.n_2, Int) -> Unit {

    override fun invoke(
        composer: M.n_2,
        changed: Int,
    ) {
        // The stored changed gets its lowest bit forced on. The changed argument of invoke is
        // ignored.
        AllergenList.dashedLine(
            modifier, width, color, phase, intervals, composer, M.t_2.C0(this.changed or 1), changedMask,
        )
    }
}
