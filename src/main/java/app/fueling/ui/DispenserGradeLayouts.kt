package app.fueling.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.layout.callComposable

/**
 * The library calls of DispenserGradeListKt (lowered Java) that Java can't name: sizes and colours
 * as raw float and long, and the flow row and box it draws its grades in, each around the caller's
 * content.
 */
object DispenserGradeLayouts {

    /** Modifier.size(width.dp, height.dp). */
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** Modifier.background in the raw colour [color] and [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** The raw colour [color] at [alpha]. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Modifier.padding(horizontal = horizontal.dp). */
    @JvmStatic
    fun paddingHorizontal(modifier: Modifier, horizontal: Float): Modifier = modifier.padding(horizontal = horizontal.dp)

    /** The drawable [id] as a painter, read in the composition of [composer]. */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter = composer.callComposable(0) { painterResource(id) }

    /**
     * A flow row: items spaced by [horizontalSpacing] dp, rows spaced by [verticalSpacing] dp and
     * centred; [content] draws the items.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun flowRow(modifier: Modifier, horizontalSpacing: Float, verticalSpacing: Float, content: (Composer, Int) -> Unit, composer: Composer) {
        composer.callComposable(0) {
            FlowRow(
                modifier,
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing.dp, Alignment.CenterVertically),
            ) {
                content(currentComposer, 0)
            }
        }
    }

    /** A box aligning its [content] by [alignment]. */
    @JvmStatic
    fun box(modifier: Modifier, alignment: Alignment, content: (Composer, Int) -> Unit, composer: Composer) {
        composer.callComposable(0) {
            Box(modifier, contentAlignment = alignment) {
                content(currentComposer, 0)
            }
        }
    }

    /** An empty box with [modifier]. */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer) {
        composer.callComposable(0) { Box(modifier) }
    }
}
