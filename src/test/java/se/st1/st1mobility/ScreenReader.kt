package se.st1.st1mobility

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.state.ToggleableState

/**
 * What a person sees on the screen, read from the Compose semantics tree: each text, button and
 * field on a line of its own ([button], [field] with its label and value, [text]); a check box or
 * switch shows its state. A control without any text is numbered (#1, #2 ...): `tap #1` taps it.
 */
object ScreenReader {

    /** The semantics ids of the controls without text, in the order the screen numbered them. */
    val unlabeled = ArrayList<Int>()

    fun show(rule: AndroidComposeTestRule<*, *>): String {
        val lines = ArrayList<String>()
        unlabeled.clear()
        // A dialog is a root of its own, shown after the screen under it.
        rule.onAllNodes(isRoot(), useUnmergedTree = false).fetchSemanticsNodes().forEach { collect(it, lines) }
        return if (lines.isEmpty()) "(nothing on screen)" else lines.joinToString("\n")
    }

    private fun collect(node: SemanticsNode, lines: MutableList<String>) {
        val config = node.config
        val texts = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty()
        val editable = config.getOrNull(SemanticsProperties.EditableText)?.text
        val clickable = config.getOrNull(SemanticsActions.OnClick) != null
        val label = listOf(texts, description).filter { it.isNotEmpty() }.joinToString(" ")
        val kind = when (config.getOrNull(SemanticsProperties.ToggleableState)) {
            ToggleableState.On -> "[on]"
            ToggleableState.Off -> "[off]"
            ToggleableState.Indeterminate -> "[partly on]"
            null -> "[button]"
        }
        when {
            editable != null -> lines.add("[field] ${label.ifEmpty { "(no label)" }}: $editable")
            clickable && label.isNotEmpty() -> lines.add("$kind $label")
            clickable -> lines.add("$kind ${childText(node).ifEmpty { unlabeled.add(node.id); "#${unlabeled.size}" + (config.getOrNull(SemanticsProperties.TestTag)?.let { " (tag $it)" } ?: "") }}")
            label.isNotEmpty() -> lines.add("[text] $label")
        }
        // A button's label was read from its children already.
        if (!(clickable && label.isEmpty()) && editable == null) {
            node.children.forEach { collect(it, lines) }
        }
    }

    private fun childText(node: SemanticsNode): String = node.children.joinToString(" ") { child ->
        val own = child.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
        listOf(own, childText(child)).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** A screen made of views (an activity the app started), read the same way; a field is named by its hint or id. */
    fun show(root: View): String {
        val lines = ArrayList<String>()
        views(root).forEach { view ->
            val label = label(view)
            when {
                view is EditText -> lines.add("[field] ${view.hint ?: name(view)}: ${view.text}" + (view.error?.let { "  ($it)" } ?: ""))
                view is CompoundButton -> lines.add("${if (view.isChecked) "[on]" else "[off]"} $label")
                view.isClickable && (label.isNotEmpty() || view !is ViewGroup) -> lines.add("[button${if (view.isEnabled) "" else ", off"}] ${label.ifEmpty { name(view) }}")
                view is TextView && label.isNotEmpty() -> lines.add("[text] $label")
            }
        }
        return if (lines.isEmpty()) "(nothing on screen)" else lines.joinToString("\n")
    }

    /** Clicks the first shown view that takes a click (an enabled one, as a finger would) and shows, describes or is named TEXT. */
    fun tap(root: View, text: String) {
        views(root).firstOrNull { it.isClickable && it.isEnabled && (label(it).contains(text) || name(it) == text) }?.performClick()
            ?: throw AssertionError("no button $text")
    }

    fun type(root: View, field: String, text: String) {
        val view = views(root).filterIsInstance<EditText>().firstOrNull { "${it.hint} ${name(it)}".contains(field, ignoreCase = true) }
            ?: throw AssertionError("no field $field")
        view.setText(text)
    }

    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun label(view: View): String =
        listOfNotNull((view as? TextView)?.text, view.contentDescription).map { it.toString() }.filter { it.isNotEmpty() }.joinToString(" ")

    private fun name(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
}
