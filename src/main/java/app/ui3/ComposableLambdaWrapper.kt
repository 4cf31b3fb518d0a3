/*
 * Replays a show flag and the confirm and dismiss actions into one of three ConfirmDialog
 * composables, chosen by variant, whenever the Compose runtime calls it.
 */
package app.ui3

import M.t_2
import androidx.compose.runtime.Composer
import app.encoders.ConfirmDialog as screensConfirmDialog
import app.function.Action
import app.function.Function2
import app.ui.TitleText
import app.ui.composables.ConfirmDialog

class ComposableLambdaWrapper(
    private val show: Boolean,
    private val onConfirm: Action,
    private val onDismiss: Action,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val currentComposer: Composer? = composer
        // The changed argument is unused. The flags come from changedFlags with its lowest bit
        // set, and defaultFlags pass through unchanged.
        val flags = t_2.C0(changedFlags or 1)
        when (variant) {
            0 -> ConfirmDialog(show, onConfirm, onDismiss, currentComposer, flags, defaultFlags)
            1 -> TitleText.ConfirmDialog(show, onConfirm, onDismiss, currentComposer, flags, defaultFlags)
            else -> screensConfirmDialog(show, onConfirm, onDismiss, currentComposer, flags, defaultFlags)
        }
    }
}
