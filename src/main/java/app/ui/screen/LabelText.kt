/*
 * Draws one label Text in body16 with the app's labelColor. kind picks whether the text is shown
 * as it is or with a trailing bar.
 */
package app.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.layout.callComposable
import app.ui.theme.CustomTypography
import app.ui.theme.LocalAppColors

class LabelText private constructor(
    val kind: Int,
    val text: String,
    val theme: CustomTypography,
) : (Composer, Int) -> Unit {

    /**
     * Argument order alone selects kind: theme first gives 0, and text first gives 1.
     */
    constructor(theme: CustomTypography, text: String) : this(0, text, theme)

    constructor(text: String, theme: CustomTypography) : this(1, text, theme)

    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 0xb is 2 and the composer is skipping, nothing is drawn.
        if ((changed and 0xb) == 2) {
            val impl = composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        when (kind) {
            0 -> {
                val style = theme.body16
                composer.callComposable(0) {
                    val color = LocalAppColors.current.labelColor
                    Text(text, color = color, style = style)
                }
            }

            else -> {
                // For the text "Total", the label shown is "Total |".
                val label = "$text |"
                val style = theme.body16
                composer.callComposable(0) {
                    Text(label, color = LocalAppColors.current.labelColor, style = style)
                }
            }
        }
    }
}
