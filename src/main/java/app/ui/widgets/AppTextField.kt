/*
 * Draws two themed widgets whose colours, sizes and text styles come from AppTheme, so they follow
 * whatever the enclosing theme provides. AppTextField stacks a full-width single-line
 * OutlinedTextField over an optional error line. The caller owns the text and receives each edit
 * through onValueChange. FoodProductTypeBadge draws a rounded green label carrying the type's
 * text.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.theme.AppTheme
import se.st1.st1mobility.feature.food.data.model.FoodProductType

/** The app's outlined text field; errorMessage is shown under it while isError. */
@Composable
fun AppTextField(
    value: TextFieldValue,
    label: String,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean = false,
    errorMessage: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    readOnly: Boolean = false,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            isError = isError,
            readOnly = readOnly,
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        // Both checks are needed. isError with the default empty message draws no blank line, and
        // a message passed while isError is false stays hidden.
        if (isError && errorMessage.isNotEmpty()) {
            Text(errorMessage, color = AppTheme.colors.error, style = AppTheme.typography.body12)
        }
    }
}

/** A small label naming the product's food type (VEGAN, VEG) at the image corner; null shows nothing. */
@Composable
fun FoodProductTypeBadge(type: FoodProductType?) {
    // Returning early emits nothing, so a null type takes no space in the parent layout.
    if (type == null) return
    // Modifier order matters here. The outer padding is a margin outside the clip, the clip rounds
    // the background, and the inner padding sits inside the green (8 dp across and 2 dp down with
    // the default Dimensions).
    Box(
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingSmall)
            .clip(RoundedCornerShape(AppTheme.dimensions.borderRadius))
            .background(AppTheme.colors.green500)
            .padding(horizontal = AppTheme.dimensions.paddingSmall, vertical = AppTheme.dimensions.paddingSuperSmall),
    ) {
        Text(type.type, color = Color.White, style = AppTheme.typography.badge)
    }
}
