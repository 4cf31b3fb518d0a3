/*
 * Draws one inbox row: a padded, clickable column with the title and an optional subtitle,
 * followed by a divider.
 */
package app.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One notification of the inbox list; an unread one ([read] false) shows its title in bold. */
@Composable
fun NotificationRow(title: String?, subtitle: String?, read: Boolean, onClick: () -> Unit) {
    // clickable comes before padding, so the 16 dp padding is part of the click area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
            .testTag("NotificationRow"),
    ) {
        // A null title is drawn as an empty string.
        Text(title.orEmpty(), fontWeight = if (read) FontWeight.Normal else FontWeight.Bold)
        // A null subtitle adds no line at all.
        subtitle?.let { Text(it) }
    }
    // The divider is a sibling of the column, outside its click area and padding.
    HorizontalDivider()
}
