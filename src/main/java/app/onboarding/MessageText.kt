package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions

/**
 * A message paragraph with the screen padding; a highlighted one is bold and in the accent colour.
 */
@Composable
fun MessageText(text: String, highlighted: Boolean = false) {
    val typography = LocalCustomTypography.current
    val colors = LocalAppColors.current
    Text(
        text = text,
        style = if (highlighted) typography.body16Bold else typography.body16,
        color = if (highlighted) colors.accent else colors.textPrimary,
        modifier = Modifier.padding(horizontal = LocalDimensions.current.paddingRegular),
    )
}
