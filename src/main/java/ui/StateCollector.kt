package ui

import app.settings.AccountViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a view model's event flow, chosen by kind. Kind 8 (the only one the tree uses) takes
 * the marketing cloud's inbox refresh results and reloads AccountViewModel's inbox messages.
 */
class StateCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 8) {
            (target as AccountViewModel).loadInboxMessages()
        }
    }
}
