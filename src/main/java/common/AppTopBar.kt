/*
 * Draws the screen header as a Material 3 top app bar. The title uses the custom h6 style, the
 * navigation slot holds a close icon that calls onBackClick, and the bar takes the theme's surface
 * colour.
 */
package common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import se.st1.st1mobility.R

/** The app's top bar: a title and a back button that calls [onBackClick]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(title: String, onBackClick: () -> Unit) {
    // TopAppBar is an experimental Material 3 API, so the function opts in to use it.
    TopAppBar(
        title = { Text(title, style = LocalCustomTypography.current.h6) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // contentDescription is null, so accessibility services get no label from this
                // icon.
                Icon(painterResource(R.drawable.ic_close_image), contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalAppColors.current.surface)
    )
}
