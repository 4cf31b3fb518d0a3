/*
 * Renders one text, string resource txt3 in the theme's body16 style, inside a Column.
 */
package app.ui.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalCustomTypography
import se.st1.st1mobility.R

@Composable
fun EmptyStateContent() {
    Column {
        Text(stringResource(R.string.txt3), style = LocalCustomTypography.current.body16)
    }
}
