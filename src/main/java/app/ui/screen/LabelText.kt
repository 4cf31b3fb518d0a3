package app.ui.screen

import K.r4_2
import M.r1_2
import app.ui.theme.AppColors
import app.ui.theme.Colors
import app.ui.theme.CustomTypography

class LabelText private constructor(
    val kind: Int,
    val text: String,
    val theme: CustomTypography,
) : (M.n_2, Int) -> Unit {

    /**
     * Argument order picks the kind. (theme, text) shows the text unchanged, while (text, theme)
     * appends " |".
     */
    constructor(theme: CustomTypography, text: String) : this(0, text, theme)

    constructor(text: String, theme: CustomTypography) : this(1, text, theme)

    override fun invoke(composer: M.n_2, changed: Int) {
        // The skip check runs before the kind switch, so both styles share it.
        if ((changed and 0xb) == 2) {
            val impl = composer as M.r_2
            if (impl.C()) {
                impl.Q()
                return
            }
        }
        when (kind) {
            0 -> {
                val style = theme.textStyle
                val local: r1_2 = Colors.lightContentColors
                val color = ((composer as M.r_2).n(local) as AppColors).labelColor
                r4_2.b(
                    text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65530,
                )
            }

            else -> {
                // For a text of "Fuel" the rendered label is "Fuel |".
                val label = "$text |"
                val style = theme.textStyle
                val local: r1_2 = Colors.lightContentColors
                r4_2.b(
                    label, null, ((composer as M.r_2).n(local) as AppColors).labelColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530,
                )
            }
        }
    }
}
