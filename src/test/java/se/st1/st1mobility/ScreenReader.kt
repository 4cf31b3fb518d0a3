package se.st1.st1mobility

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
        // A dialog or popup is a root of its own, read after the screen under it.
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
            clickable -> lines.add("$kind ${childText(node).ifEmpty { unlabeled.add(node.id); "#${unlabeled.size}" }}")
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
}
