/*
 * Holds every argument of a primary button so that invoke can later call Buttons.primaryButton
 * with them and the Composer it receives. The fields are passed through unchanged, in declaration
 * order.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import button.Buttons
import kotlin.jvm.internal.Lambda

class ButtonComposableWrapper(
    val modifier: Modifier,
    val colors: w.i0_2?,
    val enabled: Boolean,
    val elevated: Boolean,
    val rounded: Boolean,
    val bordered: Boolean,
    val iconRes: Int?,
    val iconSize: Float,
    val text: String?,
    val onClick: Function0<Unit>,
    val testTag: String?,
    val typography: K.o0_2?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // Only p1 is read; p2 is ignored. changedFlags gets bit 1 set before it goes through
        // M.t_2.C0, changedFlags2 goes through as is, and Unit is returned to fit the Function2
        // signature.
        Buttons.primaryButton(
            this.modifier,
            this.colors,
            this.enabled,
            this.elevated,
            this.rounded,
            this.bordered,
            this.iconRes,
            this.iconSize,
            this.text,
            this.onClick,
            this.testTag,
            this.typography,
            composer,
            M.t_2.C0(this.changedFlags or 1),
            M.t_2.C0(this.changedFlags2),
            this.defaultFlags,
        )
        return Unit
    }
}
