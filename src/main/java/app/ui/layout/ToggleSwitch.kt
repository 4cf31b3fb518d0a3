/*
 * Lays out a column holding a fixed-height row and an optional divider under it, all sized and
 * coloured from the theme.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTheme

/**
 * A settings row: icon, text and a switch showing checked. Toggling the switch calls
 * onCheckedChange with the new value; the caller keeps the state. A divider follows when
 * showDivider is set.
 */
@Composable
fun ToggleSwitch(
    text: String,
    checked: Boolean,
    iconRes: Int,
    showDivider: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once so that the row height, icon size, spacing and divider thickness come from the
    // same dimensions.
    val dimensions = AppTheme.dimensions
    Column(modifier = modifier.fillMaxWidth()) {
        // The row uses listRowHeight, the same height value that LoadingPlaceholder's box uses.
        Row(
            modifier = Modifier.fillMaxWidth().height(dimensions.listRowHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(dimensions.iconSize),
                tint = AppTheme.colors.iconTint,
            )
            Spacer(Modifier.width(dimensions.paddingRegular))
            // Weight 1 lets the text take the leftover width, which pushes the switch to the end
            // of the row.
            Text(text = text, modifier = Modifier.weight(1f), style = AppTheme.typography.body16)
            // Only the checked track colour is themed; the switch's other colours keep Material's
            // defaults.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(checkedTrackColor = AppTheme.colors.accent),
            )
        }
        if (showDivider) {
            // The divider sits under the row, inside the same column, at full width.
            HorizontalDivider(thickness = dimensions.dividerThickness, color = AppTheme.colors.divider)
        }
    }
}
