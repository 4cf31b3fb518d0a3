/*
 * Lays out button-style content in a centered row. Mode 0 draws the row directly. Any other mode
 * draws the same row inside the theme's labelLarge text style.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Only mode 0 is special. Every other value, including negative ones, takes the styled path.
 */
@Composable
fun composableAppContent(
    mode: Int,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    when (mode) {
        // Centered row with a minimum size and the given padding
        0 -> Row(
            Modifier
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
        // The same row, with the theme's label text style provided to it
        else -> ProvideTextStyle(value = MaterialTheme.typography.labelLarge) {
            // The recursive call passes mode 0, so the style is provided once and recursion stops
            // after one level. For example, mode 1 leads to ProvideTextStyle, which then draws the
            // row.
            composableAppContent(0, contentPadding, content)
        }
    }
}
