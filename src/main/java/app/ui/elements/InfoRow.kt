/*
 * Builds a full-width row with the label above its value and an optional trailing arrow, adding
 * click handling and a test tag only when they are asked for.
 */
package app.ui.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.theme.AppTheme

/**
 * A value under its label. Only a clickable row reacts to clicks; showArrow adds an arrow at the
 * end.
 */
@Composable
fun InfoRow(
    value: String?,
    label: String,
    clickable: Boolean = false,
    showArrow: Boolean = false,
    onClick: () -> Unit = {},
    testTag: String? = null,
) {
    // Clickable and testTag are chained only when asked for, so a non-clickable row ignores
    // onClick entirely.
    var modifier = Modifier.fillMaxWidth()
    if (clickable) modifier = modifier.clickable(onClick = onClick)
    if (testTag != null) modifier = modifier.testTag(testTag)
    // Padding comes after clickable, so the vertical padding lies inside the touch area.
    Row(modifier.padding(vertical = AppTheme.dimensions.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, style = AppTheme.typography.body14, color = AppTheme.colors.textSecondary)
            // A null value shows as empty text, and the row keeps its height.
            Text(value ?: "", style = AppTheme.typography.body16)
        }
        if (showArrow) Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}
