/*
 * Renders a fixed preview block chosen by switchKind. The companion holds one shared instance per
 * kind from 0 to 3, so callers can reuse them.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.IconLabelRow
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions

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
                // Any kind outside 0 to 2, negatives included, draws three icon-label rows from
                // resources, styled by the current theme typography, the third in bold.
                IconLabelRow(2131165398, stringResource(2131820818), LocalCustomTypography.current.body16)
                IconLabelRow(2131165454, stringResource(2131820821), LocalCustomTypography.current.body16)
                IconLabelRow(2131165418, stringResource(2131820822), LocalCustomTypography.current.body16Bold)
                // The spacer adds the theme's regular padding below the last row.
                Spacer(
                    Modifier.height(LocalDimensions.current.paddingRegular)
                )
            }
        }
    }
    /**
     * PREVIEW_0 to PREVIEW_2 render nothing; only PREVIEW_3 draws the rows.
     */
    companion object {
        val PREVIEW_0 = PreviewContent(0)
        val PREVIEW_1 = PreviewContent(1)
        val PREVIEW_2 = PreviewContent(2)
        val PREVIEW_3 = PreviewContent(3)
    }
}
