/*
 * Holds one o_2 value with its flags, index and kind as a two-argument function. Given a Composer
 * and a changed int, it re-runs AllergenList.Header, AllergenList.Body or SectionView.Content with
 * those stored arguments.
 */
package app.ui.compose2

import Y.o_2
import allergens.AllergenList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import views.SectionView

class ComposableWrapper(val content: o_2, val flags: Int, val index: Int, val kind: Int) :
    Lambda<Any>(2),
    Function2<Any?, Any?, Any> {

    // Re-runs the composable selected by kind with the forced-recompose flag set.
    fun render(composer: Composer, changed: Int) {
        // Kind 0 selects Header and 1 selects Body; any other value, negative ones included, falls
        // to SectionView.Content. The changed parameter is not used, because every branch derives
        // its flags from the stored flags.
        when (kind) {
            0 -> AllergenList.Header(content, composer, updateChangedFlags(flags or 1), index)
            1 -> AllergenList.Body(content, composer, updateChangedFlags(flags or 1), index)
            else -> SectionView.Content(content, composer, updateChangedFlags(flags or 1), index)
        }
    }

    /**
     * Casting p1 to Composer and p2 to Number throws ClassCastException for other types; the
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        if (kind == 0) { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
        if (kind == 1) { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
        render(p1 as Composer, (p2 as Number).toInt()); return Unit
    }
}
