/*
 * Forwards its arguments to ComposeHelpers.sheet unchanged, except that navBackStack is reduced to
 * its navController.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import fueling.status.FuelingStatus
import app.ui.layout.ComposeHelpers
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun RouteSheetContent(
    target: SharedFlow<*>,
    stateHolder: Any?,
    flag: Boolean,
    kind: FuelingStatus,
    navBackStack: NavBackStack,
    enabled: Boolean,
    action: () -> Unit,
    function: (Any?) -> Unit
) {
    ComposeHelpers.sheet(target, stateHolder, flag, kind, navBackStack.navController, enabled, action, function)
}
