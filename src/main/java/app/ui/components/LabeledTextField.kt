/*
 * Wraps Material's OutlinedTextField in the app's look: full width, corners rounded by the theme's
 * borderRadius, the accent colour on focus, and the theme's error colour on the border, label and
 * supporting text. The field holds no input state. The caller owns value and must pass each
 * onValueChange result back as the next value, or the typed text will not appear.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.theme.AppTheme

/**
 * A text field with its label. While isError is set the field is marked as an error and errorText
 * shows under it.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorText: String? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String? = null,
) {
    val colors = AppTheme.colors
    // Supporting text is set only when isError is true and errorText is non-null. An error without
    // text therefore turns the field red with no message, and errorText alone never shows. A
    // non-null testTag is added after fillMaxWidth so tests can find the field by that tag.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().let { if (testTag != null) it.testTag(testTag) else it },
        enabled = enabled,
        label = { Text(label) },
        supportingText = if (isError && errorText != null) ({ Text(errorText) }) else null,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = RoundedCornerShape(AppTheme.dimensions.borderRadius),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.accent,
            focusedLabelColor = colors.accent,
            errorBorderColor = colors.error,
            errorLabelColor = colors.error,
            errorSupportingTextColor = colors.error,
        ),
    )
}
