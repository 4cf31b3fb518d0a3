/*
 * Replays a text composable with a stored modifier and string.
 */
package app.compose.lambdas

import M.n_2
import M.t_2
import Y.o_2
import kotlin.jvm.internal.Lambda
import labels.LabelViews
import titles.TitleViews

class TextParamsLambda(
    @JvmField val modifier: o_2,
    @JvmField val text: String,
    @JvmField val changed: Int,
    @JvmField val flags: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // Variant 0 draws LabelViews.LabeledText and any other value draws TitleViews.TitleText;
        // both get changed with bit 0 set, so 8 becomes 9, plus the stored flags.
        when (variant) {
            0 -> LabelViews.LabeledText(modifier, text, composer, t_2.C0(changed or 1), flags)
            else -> TitleViews.TitleText(modifier, text, composer, t_2.C0(changed or 1), flags)
        }
    }
}
