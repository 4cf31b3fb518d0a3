/*
 * A no-argument action bound to a StationEditor, with cardNumberLength choosing what it does: 0 to
 * 3 make one editor call and return true, 4 to 6 follow a call with finish() and return Unit, and
 * any other value selects the whole text.
 */
package app.nav

import app.editor.StationEditor
import app.events.InputChange
import app.ui.layout.ComposeHelpers
import kotlin.jvm.internal.Lambda

class EditorActionLambda(
    val callback: StationEditor,
    val cardNumberLength: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val result = when (cardNumberLength) {
            0 -> {
                callback.reset()
                true
            }
            1 -> {
                callback.update(true)
                true
            }
            2 -> {
                callback.setCommitting(true)
                true
            }
            3 -> {
                callback.clear()
                true
            }
            4 -> {
                callback.setCommitting(true)
                callback.finish()
                Unit
            }
            5 -> {
                callback.clear()
                callback.finish()
                Unit
            }
            6 -> {
                callback.reset()
                callback.finish()
                Unit
            }
            else -> {
                // Selects the whole text
                val selection = StationEditor.withSelection(
                    callback.current().content,
                    ComposeHelpers.range(0, callback.current().content.text.length)
                )
                // For a 7-character text the range is 0 to 7; the editor's callback receives the
                // selection before pending takes the same range and update(true) runs.
                callback.callback.invoke(selection)
                callback.pending = InputChange.copy(callback.pending, null, selection.range, 5)
                callback.update(true)
                Unit
            }
        }
        return result
    }
}
