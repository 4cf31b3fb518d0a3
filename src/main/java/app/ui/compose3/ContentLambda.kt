/*
 * A composable lambda that passes its captured arguments to ComposeHelpers.lazyList, adding the
 * composer and recomputed change flags. minLines has its lowest bit forced on before
 * updateChangedFlags, flags goes through updateChangedFlags as it is, and defaultFlags is passed
 * as captured.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import arrangement.HorizontalArrangement
import arrangement.ScrollStateHolder
import arrangement.VerticalArrangement
import gestures.TextStyleHolder
import app.ui.layout.ComposeHelpers
import kotlin.jvm.internal.Lambda
import ui.Modifier
import ui.PaddingValues
import ui.VerticalAlignment

class ContentLambda(
    val modifier: Modifier,
    val layoutScope: LazyListBuilder,
    val scrollState: ScrollStateHolder,
    val enabled: Boolean,
    val reverse: Boolean,
    val textStyle: TextStyleHolder,
    val clipToBounds: Boolean,
    val maxLines: Int,
    val padding: PaddingValues,
    val verticalArrangement: VerticalArrangement,
    val verticalAlignment: VerticalAlignment,
    val horizontalArrangement: HorizontalArrangement,
    val onChange: Function1<Any?, Unit>,
    val minLines: Int,
    val flags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // OR-ing 1 into minLines sets its lowest bit before the flags are updated, so a value of 4
        // becomes 5 and a value of 5 stays 5.
        ComposeHelpers.lazyList(
            modifier,
            layoutScope,
            scrollState,
            enabled,
            reverse,
            textStyle,
            clipToBounds,
            maxLines,
            padding,
            verticalArrangement,
            verticalAlignment,
            horizontalArrangement,
            onChange,
            composer,
            updateChangedFlags(minLines or 1),
            updateChangedFlags(flags),
            defaultFlags
        )
    }
}
