/*
 * Two building blocks styled from AppTheme: a plain text button and a full-width list row with an
 * info action. In LinkRow the info icon's own button takes its taps, while any other tap on the
 * row goes to the row's handler.
 */
package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** A text-only button. */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text, style = AppTheme.typography.body16)
    }
}

/**
 * A clickable row with a title, an optional subtitle, an info button and a trailing icon. The info
 * button calls onInfoClick; the rest of the row calls onClick.
 */
@Composable
fun LinkRow(
    onClick: () -> Unit,
    onInfoClick: () -> Unit,
    title: String,
    subtitle: String? = null,
    trailingIcon: @Composable () -> Unit = {},
) {
    // Clickable comes before padding, so the vertical padding also counts as tap area.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = AppTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the texts all width the icons leave, keeping the icons at the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = AppTheme.typography.body16)
            if (subtitle != null) {
                Text(subtitle, style = AppTheme.typography.body14, color = AppTheme.colors.textSecondary)
            }
        }
        IconButton(onClick = onInfoClick) {
            Icon(Icons.Default.Info, contentDescription = null)
        }
        // Drawn after the info button; by default it draws nothing.
        trailingIcon()
    }
}
