/*
 * Draws one clickable, full-width settings row. It holds a 24 dp icon, a column with the
 * description above the current value, and optional trailing content, and the whole row takes the
 * click.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A settings row: icon, description and the current value; a click runs [onClick]. A null
 * [trailingContent] leaves the end of the row empty.
 */
@Composable
fun StationRow(
    icon: Int,
    description: String,
    currentValue: String,
    onClick: () -> Unit,
    tag: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    // clickable comes before padding, so the 12 dp vertical padding lies inside the touch area.
    var modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)
    if (tag != null) modifier = modifier.testTag(tag)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        // weight(1f) gives the text column all the width left after the icon and the trailing
        // content, which pushes the trailing content to the row's end.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(description)
            Text(currentValue)
        }
        trailingContent?.invoke()
    }
}
