/*
 * Renders the inner content of a card or button as a composable. Variant 0 stacks an image above a
 * centered caption on a filled surface. Every other value lays out the given text followed by a
 * right arrow, both drawn in white. The instance holds only its two constructor values, and each
 * recomposition reads the current theme locals for colors, spacing and type.
 */
package app.display

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.composables.CustomImage
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions

/**
 * Content of a card (variant 0: image and centered caption) or of a button (other variants: text and icon).
 */
class ButtonContentLambda(
    private val text: String,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Any variant other than 0, including negative numbers, takes the else branch, so an
        // unknown variant still renders the text-and-arrow row.
        when (variant) {
            0 -> {
                // Horizontal and vertical padding use the same regular dimension, which gives
                // uniform padding on all four sides. The background comes before the padding in
                // the chain, so the surface color also fills the padded area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.surface)
                        .padding(horizontal = LocalDimensions.current.paddingRegular)
                        .padding(vertical = LocalDimensions.current.paddingRegular)
                ) {
                    // The image has a fixed height of 88 dp, and FillHeight scales it to that
                    // height while keeping its aspect ratio.
                    CustomImage(text, 88.dp, ContentScale.FillHeight)
                    Spacer(Modifier.height(LocalDimensions.current.paddingSmall))
                    // The caption is a fixed string resource; text is used only by CustomImage in
                    // this branch.
                    Text(
                        text = stringResource(2131820853),
                        color = LocalAppColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LocalCustomTypography.current.body14
                    )
                }
            }

            else -> {
                // This branch draws no background of its own, so whatever sits behind the white
                // text and icon comes from the caller's container.
                Row {
                    Text(text = text, color = Color.White)
                    Spacer(Modifier.width(LocalDimensions.current.paddingSmall))
                    Icon(Icons.Filled.KeyboardArrowRight, "", tint = Color.White)
                }
            }
        }
    }
}
