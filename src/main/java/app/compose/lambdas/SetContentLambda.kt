/*
 * Replays a selection control with stored arguments: variants 0 and 1 draw LabelViews.ToggleBox
 * and other values draw SelectionViews.SetSelector.
 */
package app.compose.lambdas

import M.n_2
import M.t_2
import Y.o_2
import kotlin.jvm.internal.Lambda
import labels.LabelViews
import selection.SelectionViews

class SetContentLambda(
    @JvmField val value: Any,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int,
    @JvmField val flags: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // The value is cast per branch, to o_2 for ToggleBox and to Set<*> for SetSelector, so a
        // value of the other type throws ClassCastException.
        when (variant) {
            0 -> LabelViews.ToggleBox(value as o_2, enabled, composer, t_2.C0(changed or 1), flags)
            1 -> LabelViews.ToggleBox(value as o_2, enabled, composer, t_2.C0(changed or 1), flags)
            else -> SelectionViews.SetSelector(value as Set<*>, enabled, composer, t_2.C0(changed or 1), flags)
        }
    }
}
