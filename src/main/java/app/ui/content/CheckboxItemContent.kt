/*
 * Draws a checkbox followed by a text label. Toggles go through FilterCallbackAdapter with kind 0,
 * which passes the new Boolean straight to onValueChange and then performs a long-press haptic.
 */
package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.TextStyle
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions

@Composable
fun CheckboxItemContent(
    checked: Boolean,
    enabled: Boolean,
    text: String,
    textStyle: TextStyle,
    onValueChange: Function1<Any?, Unit>,
    hapticFeedback: HapticFeedback
) {
    // The checkbox is controlled, so it only shows a new state once the caller changes checked.
    Checkbox(
        checked = checked,
        onCheckedChange = FilterCallbackAdapter(onValueChange, hapticFeedback, 0),
        enabled = enabled,
        colors = CheckboxDefaults.colors(checkedColor = LocalAppColors.current.accent),
    )
    // No Row wraps the two children, so the caller's layout places them.
    Text(
        text = text,
        modifier = Modifier.padding(
            start = LocalDimensions.current.paddingRegular
        ),
        style = textStyle
    )
}
