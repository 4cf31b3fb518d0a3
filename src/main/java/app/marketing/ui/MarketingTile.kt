package app.marketing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Look of a home tile: its icon, or none. */
class MarketingTileStyle(val iconRes: Int? = null)

/** A home tile (food, car wash, offers...): a card with an optional icon and a text. */
@Composable
fun MarketingTile(
    modifier: Modifier,
    index: Int,
    callback: () -> Unit,
    style: MarketingTileStyle,
    text: String,
) {
    Card(modifier = modifier.fillMaxWidth().testTag("MarketingTile$index").clickable(onClick = callback)) {
        style.iconRes?.let { Icon(painterResource(it), contentDescription = null, modifier = Modifier.padding(8.dp)) }
        Text(text = text, modifier = Modifier.padding(16.dp))
    }
}
