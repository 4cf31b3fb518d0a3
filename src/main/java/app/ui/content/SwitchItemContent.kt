/*
 * Forwards every parameter unchanged, in the same order, to TitleText. It adds no state, layout or
 * logic of its own.
 */
package app.ui.content

import app.ui.layout.TitleText
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun SwitchItemContent(
    title: String,
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    icon: Function1<Any?, Unit>,
    colors: SharedFlow<*>,
    selected: Boolean
) {
    TitleText(title, checked, enabled, onClick, onLongClick, icon, colors, selected)
}
