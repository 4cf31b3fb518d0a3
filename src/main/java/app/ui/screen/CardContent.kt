package app.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.layout.callComposable
import app.ui.theme.CustomTypography
import app.ui.theme.LocalAppColors

class CardContent(
    val shape: KeyboardOptions,
    // The ime action the keyboard options take (lowered code passes it as its raw int).
    val elevation: ImeAction,
    val modifier: Modifier,
    val focusModifier: FocusRequester,
    val theme: CustomTypography,
    val layout: TextFieldValue,
    val onClick: Function1<*, *>,
    val border: KeyboardActions,
    val title: String,
    val header: Function2<*, *, *>,
    val body: Function2<*, *, *>,
    val footer: Function2<*, *, *>,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Only when changed masked by 0x51 equals 16 and the composer is skipping does
        // skipToGroupEnd() replace the whole body.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val keyboardOptions = shape.copy(imeAction = elevation)
            val fieldModifier = modifier.focusRequester(focusModifier).fillMaxWidth(1.0f)
            val style = theme.body16
            val impl = composer
            // Remembered value-change callback, recreated when onClick changes
            impl.startReplaceableGroup(549689738)
            val onValueChange = onClick
            val invalid = impl.changed(onValueChange)
            var callback = impl.rememberedValue()
            // The callback is rebuilt when changed() reports a changed onClick or the slot holds
            // Composer.Empty. updateRememberedValue stores it so later passes reuse it.
            if (invalid || callback === Composer.Empty) {
                @Suppress("UNCHECKED_CAST")
                callback = { value: TextFieldValue -> (onValueChange as (TextFieldValue) -> Unit)(value) }
                impl.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val valueCallback = callback as (TextFieldValue) -> Unit
            // This closes the group opened above and must stay paired with it.
            impl.endReplaceableGroup()
            // header, body and footer use indices 0, 1 and 2. None of them is 4, so all three take
            // the composer path of DefaultContentWrapper.
            val titleContent = LabelText(theme, title)
            val headerContent = DefaultContentWrapper(header, 0)
            val bodyContent = DefaultContentWrapper(body, 1)
            val footerContent = DefaultContentWrapper(footer, 2)
            impl.callComposable(0) {
                val appColors = LocalAppColors.current
                // The same fieldColor fills the focused, unfocused and error container slots; the
                // accent colours the cursor, and the unfocused and disabled indicators are
                // transparent.
                val fieldColor = appColors.fieldColor
                val transparent = Color.Transparent
                val colors = TextFieldDefaults.colors(
                    focusedContainerColor = fieldColor,
                    unfocusedContainerColor = fieldColor,
                    errorContainerColor = fieldColor,
                    cursorColor = appColors.accent,
                    unfocusedIndicatorColor = transparent,
                    disabledIndicatorColor = transparent,
                )
                TextField(
                    layout, valueCallback, fieldModifier,
                    textStyle = style,
                    label = { titleContent(currentComposer, 0) },
                    placeholder = { headerContent(currentComposer, 0) },
                    prefix = { bodyContent(currentComposer, 0) },
                    suffix = { footerContent(currentComposer, 0) },
                    keyboardOptions = keyboardOptions,
                    keyboardActions = border,
                    singleLine = true,
                    colors = colors,
                )
            }
        }
    }
}
