/*
 * Lays out one line of UI: a themed icon of fixed size and a text label after a small gap, both
 * centred vertically. All spacing and the icon size come from AppTheme.dimensions, so changing the
 * theme's paddingSmall moves both the row's top padding and the gap between icon and text.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTheme

/**
 * A row of the drawable resId and its label contentDescription, which screen readers announce, in
 * style (body16 unless given).
 */
@Composable
fun IconLabelRow(resId: Int, contentDescription: String, style: TextStyle = AppTheme.typography.body16, modifier: Modifier = Modifier) {
    val dimensions = AppTheme.dimensions
    Row(
        modifier = modifier.padding(top = dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description of its own because the Text beside it carries the
        // same words, so a screen reader does not read the label twice.
        Icon(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.size(dimensions.iconSize),
            tint = AppTheme.colors.iconTint,
        )
        Spacer(Modifier.width(dimensions.paddingSmall))
        Text(text = contentDescription, style = style)
    }
}
