package fueling.ui

import androidx.compose.runtime.Composable
import common.LabeledTextField
import rows.InfoRow

@Composable
private fun ForwardingComposable(
    key: Int,
    title: String,
    supportingText: String,
) {
    // Keys 0 and 1 give the same InfoRow; any other key shows a LabeledTextField instead.
    when (key) {
        0 -> InfoRow(
            headlineText = title,
            supportingText = supportingText,
        )

        1 -> InfoRow(
            headlineText = title,
            supportingText = supportingText,
        )

        else -> LabeledTextField(
            label = title,
            value = supportingText,
        )
    }
}
