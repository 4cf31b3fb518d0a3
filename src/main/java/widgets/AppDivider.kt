package widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions

/** A full-width divider line in the theme's divider colour and thickness. */
@Composable
fun AppDivider() {
    HorizontalDivider(thickness = LocalDimensions.current.dividerThickness, color = LocalAppColors.current.divider)
}
