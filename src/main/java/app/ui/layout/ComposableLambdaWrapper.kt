/*
 * Wraps ProgressIndicator as a composable two-argument function that holds its arguments as fields
 * and passes them on at each call.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableLambdaWrapper(
    val holder: Modifier,
    val timeoutMillis: Long,
    val fraction: Float,
    val durationMillis: Long,
    val visibility: Int,
    val mask: Int,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored mask with bit 0 set, run through updateChangedFlags, not
        // from the changed argument.
        ProgressIndicator(
            holder,
            timeoutMillis,
            fraction,
            durationMillis,
            visibility,
            composer,
            updateChangedFlags(mask or 1),
            index,
        )
    }
}
