/*
 * Re-runs a message composable from its captured action, label, error and mapper values: kind 0
 * picks MessageScreen and every other value picks CompactMessageScreen.
 */
package app.payment2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.message.CompactMessageScreen
import app.message.MessageScreen
import kotlin.jvm.internal.Lambda

/** Restart lambda for the two message composables; [kind] selects which one. */
class CardTextLambda(
    private val onAction: () -> Unit,
    private val label: String,
    private val error: String?,
    private val mapper: String?,
    private val changedFlags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored, and the captured flags are passed through
     * updateChangedFlags with the lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> MessageScreen(onAction, label, error, mapper, composer, updateChangedFlags(changedFlags or 1))
            else -> CompactMessageScreen(onAction, label, error, mapper, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
