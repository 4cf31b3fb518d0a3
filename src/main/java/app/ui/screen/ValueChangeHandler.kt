/*
 * Accepts a text-field change into the shared state only when the validator approves it, and
 * reports nothing else to callers.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.validation.InputValidator

class ValueChangeHandler(
    private val switchKind: Int,
    private val validator: InputValidator,
    private val state: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override operator fun invoke(change: TextFieldValue) = onInputChanged(change)
    fun onInputChanged(change: TextFieldValue) {
        when (switchKind) {
            0 -> {
                if (validator.isValid(change.annotatedString.text)) {
                    state.value = change
                }
            }
            else -> {
                val text = change.annotatedString.text
                // Non-zero kinds also cap text at 15 characters, so a 16-character edit is
                // discarded and the field keeps its previous value.
                if (validator.isValid(text) && text.length <= 15) {
                    state.value = change
                }
            }
        }
    }
}
