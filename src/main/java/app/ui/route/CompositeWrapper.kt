/*
 * Forwards its arguments unchanged to ComposeLayout.fuelingContent; a null enabled is passed on as
 * is.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import app.startup.ServiceHolder
import reflect.adapter.ComposeLayout
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun CompositeWrapper(enabled: Boolean?, flag: Boolean, action: (Any?) -> Unit, target: SharedFlow<*>, holder: ServiceHolder) {
    ComposeLayout.fuelingContent(enabled, flag, action, target, holder)
}
