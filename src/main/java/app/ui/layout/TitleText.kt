/*
 * Lays out a 56 dp title bar as a Box in which the back icon and the title are aligned
 * independently. The title therefore stays centred on the whole bar whatever the icon's width.
 */
package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import se.st1.st1mobility.R

/** A screen's title bar: the title centred, with a back arrow at the start that calls onBackClick. */
@Composable
fun TitleText(title: String, onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = AppTheme.dimensions.paddingRegular),
    ) {
        // Only the icon is clickable, and it has no content description, so the back control has
        // no spoken label.
        Icon(
            painter = painterResource(R.drawable.ic_navigation_header),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).clickable { onBackClick() },
            tint = AppTheme.colors.textPrimary,
        )
        // The title uses the same primary text colour as the icon's tint.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.h5,
        )
    }
}
