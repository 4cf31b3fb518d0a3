package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions

/**
 * A link under the terms checkbox: its text, and what a tap on it opens.
 */
class LinkItem(val text: String, val onClick: () -> Unit)

/**
 * The terms checkbox: the box with its text, the links to the terms below it, and errorText
 * while showError is set (the start was tapped without accepting).
 */
@Composable
fun TermsCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    links: List<LinkItem>,
    showError: Boolean = false,
    errorText: String? = null,
) {
    val typography = LocalCustomTypography.current
    val colors = LocalAppColors.current
    val dimensions = LocalDimensions.current
    Column(modifier = Modifier.padding(horizontal = dimensions.paddingRegular)) {
        // The whole row toggles, so a tap on the text checks the box as well.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange),
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.testTag("TermsCheckbox"),
            )
            Text(text = text, style = typography.body14, color = colors.textPrimary)
        }
        links.forEach { link ->
            Text(
                text = link.text,
                style = typography.body14Link,
                color = colors.accent,
                modifier = Modifier
                    .padding(start = dimensions.paddingXXLarge, bottom = dimensions.paddingSmall)
                    .clickable(onClick = link.onClick),
            )
        }
        if (showError && errorText != null) {
            Text(
                text = errorText,
                style = typography.body12,
                color = colors.error,
                modifier = Modifier.padding(start = dimensions.paddingXXLarge),
            )
        }
    }
}
