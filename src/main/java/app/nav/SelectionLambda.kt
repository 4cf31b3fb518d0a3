/*
 * Handles an incoming InputValue for a text field, returning true only when stressLevel is false
 * and installViewModel is true. With a connection it applies the edit commands through the field
 * state; without one it splices p1 into the stored input's range itself, and either way the result
 * goes to the field's onChange.
 */
package app.nav

import app.events.ChangeFilter
import app.events.ChangeTransform
import app.events.EditCommand
import app.events.InputChange
import app.strings.TextEdits
import app.text.InputValue
import app.ui.layout.ComposeHelpers
import app.ui2.LocaleHelper
import app.values.ValueHolder
import kotlin.jvm.internal.Lambda

class SelectionLambda(
    val stressLevel: Boolean,
    val installViewModel: Boolean,
    val state: FieldState,
    mainHandler: ValueHolder,
    val input: InputChange
) : Lambda<Boolean>(1), (InputValue) -> Boolean {

    override fun invoke(p1: InputValue): Boolean {
        val result: Boolean
        if (!stressLevel && installViewModel) {
            val fieldState = state
            val inputConnection = fieldState.connection
            val onValueChangeAction = fieldState.onChange
            var applied: Unit? = null
            if (inputConnection != null) {
                val editCommands = LocaleHelper.listOf(arrayOf<EditCommand>(ChangeTransform(), ChangeFilter(p1, 1)))
                val appliedTransform = fieldState.state.apply(editCommands)
                // The connection gets the transformed value before onChange does, so both see the
                // same edit.
                inputConnection.apply(null, appliedTransform)
                onValueChangeAction.invoke(appliedTransform)
                applied = Unit
            }
            // Without a connection, p1 replaces the stored range and the cursor lands right after
            // it: range 2 to 5 with a 3-character p1 puts it at 5.
            if (applied == null) {
                val startInput = input
                val text = startInput.content.text
                // The range keeps the start in the high 32 bits and the end in the low 32 bits.
                val range = startInput.range
                val startCursor = (range shr 32).toInt()
                val newText = TextEdits.substring(text, startCursor, (range and 0xFFFFFFFFL).toInt(), p1).toString()
                val finalOffset = p1.text.length + startCursor
                val finalRange = ComposeHelpers.range(finalOffset, finalOffset)
                onValueChangeAction.invoke(InputChange(newText, finalRange, 4))
            }
            result = true
        } else {
            result = false
        }
        return result
    }
}
