/*
 * Shows a note as a rounded, tinted, full-width block of body text.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** A full-width note on a tinted background. */
@Composable
fun InfoBanner(text: String) {
    // Modifier order matters: the outer vertical padding stays outside the tint as spacing, the
    // background is drawn next, and the inner padding insets the text inside the tinted box.
    Text(
        text,
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingSmall)
            .background(AppTheme.colors.grey100, RoundedCornerShape(AppTheme.dimensions.borderRadius))
            .padding(AppTheme.dimensions.paddingRegular),
        style = AppTheme.typography.body14,
    )
}
