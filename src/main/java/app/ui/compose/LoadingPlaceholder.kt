/*
 * Draws a rounded grey box, sized from the theme's dimensions, that fills a list row's slot until
 * the real content replaces it.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** A grey block standing in for a list row while its content loads. */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    // Read once so that the padding, row height and corner radius all come from the same theme
    // dimensions.
    val dimensions = AppTheme.dimensions
    Box(
        modifier = modifier
            .padding(vertical = dimensions.paddingSmall)
            .fillMaxWidth()
            .height(dimensions.listRowHeight)
            .background(AppTheme.colors.grey100, RoundedCornerShape(dimensions.borderRadius)),
    )
}
