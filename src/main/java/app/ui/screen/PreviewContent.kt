package app.ui.screen

import androidx.compose.runtime.Composable
import app.ui.components.IconInfoRow
import app.ui.theme.LocalDimensions
import app.ui.theme.ContentColors

class PreviewContent(
    private val switchKind: Int
) {
    @Composable
    operator fun invoke() {
        renderPreview()
    }
    @Composable
    fun renderPreview() {
        when (switchKind) {
            // These kinds render nothing.
            0, 1, 2 -> Unit
            else -> {
                // Three rows in fixed order; only the third uses bold body text, followed by
                // regular padding.
                IconInfoRow(2131165398, K.A1_2.j0(2131820818), LocalCustomTypography.body16)
                IconInfoRow(2131165454, K.A1_2.j0(2131820821), LocalCustomTypography.body16)
                IconInfoRow(2131165418, K.A1_2.j0(2131820822), LocalCustomTypography.body16Bold)
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.e(Y.l_2.b, LocalDimensions.current.paddingRegular)
                )
            }
        }
    }
    /**
     * Shared instances for kinds 0 to 3; kinds 0 to 2 render nothing, so only PREVIEW_3 draws.
     */
    companion object {
        val PREVIEW_0 = PreviewContent(0)
        val PREVIEW_1 = PreviewContent(1)
        val PREVIEW_2 = PreviewContent(2)
        val PREVIEW_3 = PreviewContent(3)
    }
}
