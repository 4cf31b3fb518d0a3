/*
 * Stacks each consent string as its own text line in one padded column.
 */
package app.ui.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** The consents the user has given, one line each. */
@Composable
fun ConsentList(consents: List<String>) {
    Column(Modifier.padding(vertical = AppTheme.dimensions.paddingSmall)) {
        // An empty list leaves only the empty padded column, and duplicates each get their own
        // line.
        consents.forEach { Text(it, style = AppTheme.typography.body14) }
    }
}
