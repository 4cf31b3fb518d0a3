package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import button.Buttons
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors
import app.ui.theme.CustomTypography
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography

class ButtonLabelContent(
    val iconRes: Int?,
    val iconSize: Float,
    val showProgress: Boolean,
    val label: String?,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as w.s0_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The mask keeps bits 0, 4 and 6. For example, 16 and 18 both give 16 and may return
        // early, while 17 gives 17 and always renders.
        if ((changed and 0x51) == 16 && (composer as M.r_2).C()) {
            (composer as M.r_2).Q()
        } else {
            // The icon is emitted in both states. showProgress swaps only the label for the
            // progress element.
            Buttons.buttonIcon(iconRes, iconSize, composer, 0, 0)
            val base: Modifier = Modifier
            if (showProgress) {
                val impl = composer as M.r_2
                impl.W(1555902848)
                // Fixed size 24, coloured onPrimary so it matches the label it replaces.
                K.B2_2.a(
                    androidx.compose.foundation.layout.d_2.k(base, 24),
                    (impl.n(LocalAppColors) as AppColors).onPrimary,
                    2,
                    0L,
                    0,
                    impl,
                    390,
                    24,
                )
                impl.u(false)
            } else {
                val impl = composer as M.r_2
                impl.W(1555903055)
                val color = (impl.n(LocalAppColors) as AppColors).onPrimary
                val textModifier = androidx.compose.foundation.layout.d_2.p(base, Y.a_2.n, true)
                val style = (impl.n(LocalCustomTypography) as CustomTypography).label
                // A null label is passed through to the text call as is.
                K.r4_2.b(
                    label, textModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, impl, 48, 0, 65528,
                )
                impl.u(false)
            }
        }
        return Unit
    }
}
