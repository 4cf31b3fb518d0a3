package app.ui.layout

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.screen.DashedLineContent

/** Small drawing parts of the lists: a dashed divider line and the unchecked mark of CheckIndicator. */
object AllergenList {
    private var unchecked: ImageVector? = null

    /**
     * The icon CheckIndicator shows when not checked: a 24 dp vector with no path, so nothing is
     * drawn where the check mark would be. Built once and reused.
     */
    @JvmStatic
    fun uncheckedIcon(): ImageVector = unchecked ?: ImageVector.Builder(
        name = "Unchecked",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).build().also { unchecked = it }

    /**
     * A horizontal dashed line through the middle of modifier's area, width dp thick in the raw
     * colour, dashed by intervals (on and off lengths in px) starting at phase. Lowered form; the
     * restart lambda is DashedLineContent, which passes defaults back unchanged.
     */
    @JvmStatic
    fun dashedLine(
        modifier: Modifier,
        width: Float,
        color: Long,
        phase: Float,
        intervals: FloatArray,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer.startRestartGroup(-1403563540)
        impl.callComposable(0) {
            Canvas(modifier) {
                val y = size.height / 2
                drawLine(
                    Color(color.toULong()),
                    Offset(0f, y),
                    Offset(size.width, y),
                    width.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(intervals, phase),
                )
            }
        }
        impl.endRestartGroup()?.updateScope(
            DashedLineContent(modifier, width, color, phase, intervals, changed, defaults)
        )
    }
}
