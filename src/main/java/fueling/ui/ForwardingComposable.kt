/*
 * Picks a widget from an integer key: keys 0 and 1 show a read-only info row, and any other key
 * shows a labeled text field.
 */
package fueling.ui

import androidx.compose.runtime.Composable
import app.ui.components.LabeledTextField
import app.ui.elements.InfoRow

@Composable
private fun ForwardingComposable(
    key: Int,
    title: String,
    supportingText: String,
) {
    // Branches 0 and 1 render the same row. In the text field branch the change handler ignores
    // edits, so the field keeps showing supportingText.
    when (key) {
        0 -> InfoRow(
            label = title,
            value = supportingText,
        )

        1 -> InfoRow(
            label = title,
            value = supportingText,
        )

        else -> LabeledTextField(
            label = title,
            value = supportingText,
            onValueChange = {},
        )
    }
}
