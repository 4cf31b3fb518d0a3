/*
 * Draws a full-width, clickable support-contact row: a leading icon, a weighted column with a bold
 * title over a secondary-coloured subtitle and, when given, a trailing icon. The theme's
 * dimensions set all sizes and spacing.
 */
package components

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
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions

/** One way to reach support: an icon, a title over a subtitle, an optional trailing icon; a click calls [onClick]. */
@Composable
fun ContactOptionItem(
    icon: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    trailingIcon: Int? = null,
    testTag: String
) {
    // The dimensions are read once, so the padding and both icon sizes come from the same set.
    val dimensions = LocalDimensions.current
    // clickable and testTag come before padding, so the tagged, touchable area includes the
    // vertical padding.
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.testTag(testTag).padding(vertical = dimensions.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // icon is a drawable resource id, and the icon carries no content description; the text
        // beside it carries the meaning.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(dimensions.iconSize))
        // weight(1.0f) gives the text column all the width the icons leave, which pushes the
        // trailing icon to the end edge.
        Column(Modifier.weight(1.0f).padding(horizontal = dimensions.paddingRegular)) {
            Text(title, style = LocalCustomTypography.current.body16Bold)
            Text(subtitle, color = LocalAppColors.current.textSecondary, style = LocalCustomTypography.current.body14)
        }
        // With trailingIcon null, the default, nothing is drawn after the text, and the column
        // still fills the rest of the row.
        if (trailingIcon != null) {
            Icon(painterResource(trailingIcon), contentDescription = null, modifier = Modifier.size(dimensions.iconSize))
        }
    }
}
