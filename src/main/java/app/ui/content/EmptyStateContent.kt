/*
 * Shows a top-aligned column with a body text line followed by three icon rows. All strings and
 * drawables come from fixed resource ids.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.IconLabelRow
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions

@Composable
fun EmptyStateContent() {
    // The bottom padding uses the theme's regular padding, which separates this block from content
    // below it.
    Column(
        modifier = Modifier.padding(bottom = LocalDimensions.current.paddingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading uses the theme's 16-size body style.
        Text(
            text = stringResource(2131820647),
            style = LocalCustomTypography.current.body16
        )
        // Each row gets a drawable id and a localized content description.
        IconLabelRow(
            resId = 2131165398,
            contentDescription = stringResource(2131820644)
        )
        IconLabelRow(
            resId = 2131165433,
            contentDescription = stringResource(2131820645)
        )
        IconLabelRow(
            resId = 2131165443,
            contentDescription = stringResource(2131820646)
        )
    }
}
