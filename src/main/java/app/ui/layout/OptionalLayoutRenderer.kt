/*
 * Holds the arguments of SheetContent and calls it with them when invoked as a composable
 * function.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import v.m_2

class OptionalLayoutRenderer(
    val owner: Boolean,
    val flags: Function1<*, *>?,
    val layoutOwner: Modifier,
    val kind: Function2<*, *, *>?,
    val horizontal: Boolean,
    val remove: SheetStyle,
    val modifier: m_2?,
    val counter: Int,
    val vertical: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Both casts are to nullable types, so a null flags or kind reaches SheetContent as null.
        // The changed flags come from counter with bit 0 set, and vertical goes last.
        @Suppress("UNCHECKED_CAST")
        SheetContent(
            owner,
            flags as Function1<Boolean, Unit>?,
            layoutOwner,
            kind as Function2<Composer, Int, Unit>?,
            horizontal,
            remove,
            modifier,
            composer,
            updateChangedFlags(counter or 1),
            vertical,
        )
    }
}
