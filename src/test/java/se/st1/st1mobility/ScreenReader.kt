package se.st1.st1mobility

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.semantics.SemanticsActions

/**
 * What a person sees on the screen, read from the Compose semantics tree: each text, button and
 * field on a line of its own ([button], [field] with its label and value, [text]).
 */
object ScreenReader {

    fun show(rule: AndroidComposeTestRule<*, *>): String {
        val lines = ArrayList<String>()
        // A dialog or bottom sheet is a window of its own, with a root of its own: each is read.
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
        when {
            editable != null -> lines.add("[field] ${label.ifEmpty { "(no label)" }}: $editable")
            clickable && label.isNotEmpty() -> lines.add("[button] $label")
            clickable -> lines.add("[button] ${childText(node).ifEmpty { "(no label)" }}")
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
