/*
 * Bundles the fourteen arguments of AllergenList.toggleField and replays them on composition. Kind
 * 0 and every other kind make the same call with the fields in declaration order, so switchKind
 * does not change what is drawn.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.food.AllergenList

/**
 * minLines and maxLines are nullable and passed on unchanged; content is the only composable
 * lambda, while the two icon callbacks are plain functions.
 */
class ToggleFieldContent(
    private val switchKind: Int,
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val checked: Boolean,
    private val readOnly: Boolean,
    private val leadingIcon: () -> Unit,
    private val trailingIcon: () -> Unit,
    private val multiline: Boolean,
    private val hint: String,
    private val error: Boolean,
    private val minLines: Int?,
    private val maxLines: Int?,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        renderField()
    }

    @Composable
    fun renderField() {
        when (switchKind) {
            // All arguments are positional, so their order must match toggleField's parameters;
            // swapping two Booleans such as enabled and visible would still compile.
            0 -> AllergenList.toggleField(
                title,
                subtitle,
                enabled,
                visible,
                checked,
                readOnly,
                leadingIcon,
                trailingIcon,
                multiline,
                hint,
                error,
                minLines,
                maxLines,
                content
            )
            else -> AllergenList.toggleField(
                title,
                subtitle,
                enabled,
                visible,
                checked,
                readOnly,
                leadingIcon,
                trailingIcon,
                multiline,
                hint,
                error,
                minLines,
                maxLines,
                content
            )
        }
    }
}
