/*
 * Filters text-field edits before they reach state. Each change is checked by the validator,
 * reported through onValid, and only then written to the shared MutableState. Being a
 * (TextFieldValue) -> Unit, an instance can be passed directly as a value-change callback.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.account.action.PhoneChanged
import app.validation.InputValidator

class InputChangeHandler(
    private val switchKind: Int,
    private val validator: InputValidator,
    private val onValid: (Any) -> Unit,
    private val state: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override operator fun invoke(change: TextFieldValue) = onInputChanged(change)
    fun onInputChanged(change: TextFieldValue) {
        when (switchKind) {
            0 -> {
                val text = change.annotatedString.text
                if (validator.isValid(text)) {
                    // Kind 0 also caps text at 128 characters, so a 129-character paste is dropped
                    // and state keeps its old value.
                    if (text.length <= 128) {
                        onValid(text)
                        state.value = change
                    }
                }
            }
            1 -> {
                val text = change.annotatedString.text
                if (validator.isValid(text)) {
                    // Kind 1 wraps the text in PhoneChanged instead of passing the raw string.
                    onValid(PhoneChanged(text))
                    state.value = change
                }
            }
            else -> {
                val text = change.annotatedString.text
                if (validator.isValid(text)) {
                    onValid(text)
                    state.value = change
                }
            }
        }
    }
}
