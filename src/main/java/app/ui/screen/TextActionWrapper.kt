/*
 * Holds every argument of an outlined button so that invoke can later call
 * OutlinedButtons.outlinedButton with them and the Composer it receives. The fields are passed in
 * declaration order, and color is a Long handed over unchanged.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import outlined.OutlinedButtons

class TextActionWrapper(
    val modifier: Modifier,
    val colors: w.i0_2?,
    val enabled: Boolean,
    val elevated: Boolean,
    val rounded: Boolean,
    val bordered: Boolean,
    val color: Long,
    val label: String?,
    val iconRes: Int?,
    val trailingIconRes: Int?,
    val onClick: Function0<Unit>,
    val contentDescription: String?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // Only p1 is read; p2 is ignored. changedFlags gets bit 1 set before it goes through
        // M.t_2.C0, changedFlags2 goes through as is, and Unit is returned for the Function2
        // signature.
        OutlinedButtons.outlinedButton(
            this.modifier,
            this.colors,
            this.enabled,
            this.elevated,
            this.rounded,
            this.bordered,
            this.color,
            this.label,
            this.iconRes,
            this.trailingIconRes,
            this.onClick,
            this.contentDescription,
            composer,
            M.t_2.C0(this.changedFlags or 1),
            M.t_2.C0(this.changedFlags2),
            this.defaultFlags,
        )
        return Unit
    }
}
